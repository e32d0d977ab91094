/*
 * Runs as a coroutine body that asks AMSLanguageUtils to download a language and hands all the
 * captured screen state to a LanguageDownloadCallback. create copies the captured values into a
 * fresh instance bound to the given continuation, and invoke builds that instance and runs
 * invokeSuspend at once.
 */
package composables;

import androidx.compose.runtime.MutableState;

import app.dejacinth.android.ui.activities.MainActivity;

import com.appmysite.baselibrary.utils.AMSLanguageUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import callbacks.LanguageDownloadCallback;

public final class LanguageDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String language;
    public final MainActivity activity;
    public final MutableState downloading;
    public final Function1 onResult;
    public final MutableState progress;
    public final CoroutineScope scope;

    public LanguageDownloadCoroutine(String language, MainActivity activity, MutableState downloading, Function1 onResult, MutableState progress, CoroutineScope scope, Continuation continuation) {
        // The arity of 2 matches Function2, which takes a coroutine scope and a continuation.
        super(2, continuation);
        this.language = language;
        this.activity = activity;
        this.downloading = downloading;
        this.onResult = onResult;
        this.progress = progress;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not read; only the captured fields are copied.
        return new LanguageDownloadCoroutine(this.language, this.activity, this.downloading, this.onResult, this.progress, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((LanguageDownloadCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so it returns Unit as soon as downloadExplicitly returns, and any progress or result
        // arrives through the callback.
        ResultKt.throwOnFailure(result);
        AMSLanguageUtils.INSTANCE.downloadExplicitly(this.language, new LanguageDownloadCallback(this.activity, this.downloading, this.language, this.onResult, this.progress, this.scope));
        return Unit.INSTANCE;
    }
}
