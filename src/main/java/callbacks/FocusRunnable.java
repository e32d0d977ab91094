package callbacks;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

/**
 * Runs a billing field's focus callback (variant 1) with the field, after the focus change.
 */
public final class FocusRunnable implements Runnable {
    public final TextInputEditText editText;
    public final Function1 callback;
    public final int variant;

    public FocusRunnable(TextInputEditText editText, Function1 callback, int variant) {
        this.editText = editText;
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.editText);
    }
}
