package composables;

import androidx.compose.runtime.State;

import app.dejacinth.android.ui.activities.AnimationActivity;
import app.dejacinth.android.ui.activities.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reads a State whose value must be a Number and returns it boxed as a Float. Otherwise the cast
 * throws.
 */
public final class FloatStateReader implements Function0 {
    public final int variant;
    public final State state;

    public FloatStateReader(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same result. The variant only decides which activity class is
        // touched first.
        switch (this.variant) {
            case 0: {
                int stableFlags = AnimationActivity.stableFlags;
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            default: {
                int stableFlags = MainActivity.stableFlags;
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
        }
    }
}
