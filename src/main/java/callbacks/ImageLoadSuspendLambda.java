/*
 * Coroutine body that asks a HomeFragment to load an image keyed by a dashboard value's id. The
 * load goes through an ImageLoadCallback that wraps the target ImageView and RelativeLayout. The
 * coroutine runtime calls create to bind a fresh instance to a continuation, and invokeSuspend
 * then runs straight through with no suspension point.
 */
package callbacks;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.dejacinth.android.network.models.asyncDashboard.Value;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment host;
    public final Value value;
    public final ImageView imageView;
    public final RelativeLayout layout;

    public ImageLoadSuspendLambda(HomeFragment host, Value value, ImageView imageView, RelativeLayout layout, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.value = value;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured reference into the new instance; the scope argument is not used.
        return new ImageLoadSuspendLambda(host, value, imageView, layout, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ImageLoadSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded and Unit is returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any image load starts.
        ResultKt.throwOnFailure(obj);
        ImageLoadCallback callback = new ImageLoadCallback(imageView, layout, 1);

        // The value's id is passed on as a string key. The target views go to loadImage inside
        // the callback, not through this coroutine.
        host.loadImage(String.valueOf(value.getId()), callback);
        return Unit.INSTANCE;
    }
}
