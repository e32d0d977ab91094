/*
 * Draws the profile fragment's content inside composable slots, calling profileContent with no
 * changed flags. Both index values end up at the same call. They differ only in the trace key and
 * label used when tracing is on. The usual skip check lets Compose reuse earlier output.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileComposable implements Function2 {
    /**
     * 0 takes the first branch; any other value takes the second. The rendered output is the same
     * for both.
     */
    public final int index;
    public final ProfileFragmentCompose fragment;

    public ProfileComposable(ProfileFragmentCompose profileFragmentCompose, int index) {
        this.index = index;
        this.fragment = profileFragmentCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Runs the body unless the two low bits of the changed flags are 2 and the
                // composer allows skipping.
                if (((intValue & 3) ^ 2) != 0 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1546036568, intValue, -1, "app.dejacinth.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous> (ProfileFragmentCompose.kt:178)");
                    }
                    // Passing 0 as the changed flags tells profileContent that nothing is known
                    // about its inputs, so it decides for itself whether to skip.
                    this.fragment.profileContent(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (((intValue2 & 3) ^ 2) != 0 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-882733489, intValue2, -1, "app.dejacinth.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ProfileFragmentCompose.kt:192)");
                    }
                    // Same call as the first branch, under a different trace key.
                    this.fragment.profileContent(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
