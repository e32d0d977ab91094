/*
 * Restarts MainActivity's language download content from its recompose scope. It replays the
 * title, the selection and dismissal callbacks, and the changed mask captured at construction.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dejacinth.android.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainActivityContentLambda implements Function2 {
    public final MainActivity activity;
    public final String title;
    public final Function1 onSelected;
    public final Function0 onDismiss;
    public final int flags;

    public MainActivityContentLambda(MainActivity activity, String title, Function1 onSelected, Function0 onDismiss, int flags) {
        this.activity = activity;
        this.title = title;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The composer's own changed argument is ignored. The saved mask, with bit 0 ORed in, is
        // passed through updateChangedFlags, and the same callback instances are reused on every
        // restart.
        this.activity.LanguageDownloadContent(this.title, this.onSelected, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
