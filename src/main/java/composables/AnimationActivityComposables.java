/*
 * Adapts AnimationActivity's composable screens to Compose content lambdas of type Function2,
 * which take a composer and a changed-flags integer. One class serves several call sites: the
 * variant fixed at construction picks which activity method the lambda draws, and the captured
 * activity is reused on every invocation. Every branch has the same shape. It skips the group when
 * Compose allows it; otherwise it opens an optional trace section, calls the activity's content
 * method with the same composer, and closes the trace. Every branch returns Unit.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dejacinth.android.ui.activities.AnimationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationActivityComposables implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 8 each have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int variant;
    public final AnimationActivity activity;

    public AnimationActivityComposables(AnimationActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        AnimationActivity animationActivity = this.activity;
        // Variant 0 draws the download progress content and variant 2 the startup content. Variant
        // 3 draws the screen content with its flag set to true, and every other value draws the
        // screen content with the flag set to false.
        switch (this.variant) {
            case 0:
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // reports that skipping is allowed. For example, a mask of 2 gives 2 & 3 = 2, so
                // the previous output is reused, while a mask of 3 gives 3 and the content is
                // drawn again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls run only while a composition trace is recording, and start and
                    // end stay paired around the single content call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1856524163, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.CreateView.startDownload.<anonymous>.<anonymous> (AnimationActivity.kt:235)");
                    }
                    // Passes the composer through unchanged so the activity's content becomes a
                    // child of this group; it gives a changed mask of 0 instead of forwarding
                    // intValue.
                    animationActivity.DownloadProgressContent(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1098917513, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:88)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 2:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-27875849, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:104)");
                    }
                    animationActivity.StartupContent(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 3:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-108147160, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:134)");
                    }
                    // This is the only branch that passes true as the first argument to
                    // ScreenContent. Variants 1 and 4 to 8 and the default pass false with the
                    // same fixed mask of 6.
                    animationActivity.ScreenContent(true, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 4:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1793415359, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:141)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 5:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-240797319, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous> (AnimationActivity.kt:155)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 6:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1461307245, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:170)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 7:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-690085052, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:176)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            case 8:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1692980955, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:189)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                // Reached for any variant outside 0 to 8. It behaves the same as variants 1 and 4
                // to 8, differing only in the trace key and label.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1113256463, intValue, -1, "app.dejacinth.android.ui.activities.AnimationActivity.onNetworkReconnected.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:609)");
                    }
                    animationActivity.ScreenContent(false, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
