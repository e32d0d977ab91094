/*
 * Puts the string from valueState on screen as Compose Text, in the fragment's textColor, medium
 * weight and the configured paragraph font when one exists. Compose calls it as a content block
 * with a Composer and change flags. Reading the state in the body means later writes to valueState
 * cause the block to run again.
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

public final class BillingDetailsTextLambda7 implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;

    public BillingDetailsTextLambda7(BillingDetailsFragmentCompose fragment, MutableState valueState) {
        this.fragment = fragment;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        final int unchangedBits = 2;
        // When the low two bits are 2, the caller reports no changes. The body is then skipped if
        // the composer allows it. For example, i = 18 gives 18 & 3 = 2 and skips, while i = 7
        // gives 3 and always redraws.
        if ((i & 3) != unchangedBits || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1945320585, i, -1, "app.dejacinth.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:293)");
            }
            final String value = (String) this.valueState.getValue();
            AMSFontUtils fontUtils = AMSFontUtils.INSTANCE;
            androidx.compose.ui.text.font.FontFamily currentParagraphFont = fontUtils.getCurrentParagraphFont();

            // With a null paragraph font, the default family is used instead.
            if (currentParagraphFont == null) {
                currentParagraphFont = FontFamily.Companion.getDefault();
            }
            TextKt.Text__4IGK_g(value, null, this.fragment.textColor, 0L, null, FontWeight.Companion.getMedium(), currentParagraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves this group's earlier Text untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
