/*
 * Shows textState's current string as a medium-weight Text with the fragment's textColor. The
 * typeface is the current paragraph font, or the platform default family when that is null.
 * Reading the state inside the body ties later updates of textState to a rerun of this body. The
 * body is skipped when the changed flags carry the value 2 in their two low bits and the composer
 * can skip.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParagraphTextComposable implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState textState;

    public ParagraphTextComposable(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState mutableState) {
        this.fragment = billingDetailsFragmentCompose;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Example: with intValue 6 the low bits are 2, so a skipping composer jumps to the group
        // end. With intValue 1 the body runs regardless.
        if (((intValue & 3) ^ 2) != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(757883220, intValue, -1, "app.dejacinth.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:612)");
            }
            String str = (String) this.textState.getValue();
            // Asked again on every run, so a font set between compositions is picked up the next
            // time this body runs.
            FontFamily paragraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            if (paragraphFont == null) {
                paragraphFont = FontFamily.Companion.getDefault();
            }
            TextKt.Text__4IGK_g(str, null, this.fragment.textColor, 0L, null, FontWeight.Companion.getMedium(), paragraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the previously emitted Text stays with its old string.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
