/*
 * Re-invokes one of two AnimationActivity composables with a saved changed mask, the form Compose
 * uses to restart a composable from its recompose scope. Variant 0 calls the startup content, and
 * any other value calls the download progress content.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dejacinth.android.ui.activities.AnimationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationActivityLambda implements Function2 {
    public final int variant;
    public final AnimationActivity activity;
    public final int flags;

    public AnimationActivityLambda(AnimationActivity activity, int flags, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        AnimationActivity animationActivity = this.activity;
        switch (this.variant) {
            case 0: {
                // ORs 1 into the saved flags before updateChangedFlags normalises them. The
                // changed argument the composer passes in is not read.
                animationActivity.StartupContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            default: {
                animationActivity.DownloadProgressContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
