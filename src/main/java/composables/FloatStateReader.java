package composables;

import androidx.compose.runtime.State;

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
        // Both branches return the same result: variant 0 reads the splash's progress, any other
        // the main screen's.
        switch (this.variant) {
            case 0: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            default: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
        }
    }
}
