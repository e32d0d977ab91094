/*
 * Restarts AnimationActivity's screen content from its recompose scope, replaying the visible flag
 * and the changed mask captured when the lambda was built.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dejacinth.android.ui.activities.AnimationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationFlagLambda implements Function2 {
    public final AnimationActivity activity;
    public final boolean visible;
    public final int flags;

    public AnimationFlagLambda(AnimationActivity activity, boolean visible, int flags) {
        this.activity = activity;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument passed by the composer is ignored. The saved mask, with bit 0 set, goes
        // through updateChangedFlags instead.
        this.activity.ScreenContent(this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
