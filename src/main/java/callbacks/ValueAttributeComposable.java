/*
 * Acts as a restart block for product details. It reruns either valueContent or attributeContent
 * with the captured item and changed flags, so a forced recomposition uses the same input.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dejacinth.android.network.models.asyncDashboard.Attribute;
import app.dejacinth.android.network.models.asyncDashboard.Value;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueAttributeComposable implements Function2 {
    public final int index;
    public final ProductDetailsFragment fragment;
    /**
     * Must be a Value when index is 0 and an Attribute otherwise. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object item;
    public final int changed;

    public ValueAttributeComposable(ProductDetailsFragment productDetailsFragment, Object obj, int changed, int index) {
        this.index = index;
        this.fragment = productDetailsFragment;
        this.item = obj;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (index) {
            case 0:
                // Setting the lowest bit forces the call to recompose rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.fragment.valueContent((Value) this.item, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any index other than 0 renders item as an Attribute.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.fragment.attributeContent((Attribute) this.item, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
