/*
 * Renders one product-details item in a composable slot, with index choosing between a Value and
 * an Attribute. Index 0 casts item to Value and calls valueContent. Any other index casts it to
 * Attribute and calls attributeContent. Both branches pass 0 as the changed flags and use the
 * standard skip check. Unlike the restart variant, this one may skip and keep the previous output.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dejacinth.android.network.models.asyncDashboard.Attribute;
import app.dejacinth.android.network.models.asyncDashboard.Value;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueAttributeContent implements Function2 {
    public final int index;
    public final ProductDetailsFragment fragment;
    /**
     * Fixed at construction, so a new item needs a new instance. A type that does not match the
     * chosen branch throws ClassCastException when that branch first runs.
     */
    public final Object item;

    public ValueAttributeContent(ProductDetailsFragment productDetailsFragment, Object obj, int index) {
        this.index = index;
        this.fragment = productDetailsFragment;
        this.item = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // For intValue 2 and a skipping composer, the body is skipped. For intValue 0 or
                // 3, it runs.
                if (((intValue & 3) ^ 2) != 0 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1246567066, intValue, -1, "app.dejacinth.android.ui.fragments.ProductDetailsFragment.inflateDetails.<anonymous>.<anonymous> (ProductDetailsFragment.kt:1881)");
                    }
                    // Flags of 0 leave the skip decision to valueContent, based on its own
                    // comparison of item.
                    this.fragment.valueContent((Value) this.item, composer, 0);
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
                        ComposerKt.traceEventStart(-1913107782, intValue2, -1, "app.dejacinth.android.ui.fragments.ProductDetailsFragment.showVariationsData.<anonymous>.<anonymous> (ProductDetailsFragment.kt:2685)");
                    }
                    // The attribute branch works the same way, with its own trace key and label.
                    this.fragment.attributeContent((Attribute) this.item, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the attribute content as it was last composed.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
