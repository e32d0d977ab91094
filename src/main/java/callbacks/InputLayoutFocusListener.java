/*
 * When focus is gained, posts a FocusRunnable for the edit text and callback through the owner. It
 * then tints the layout's end icon with the owner's tintColor, converted to an ARGB int.
 */
package callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class InputLayoutFocusListener implements View.OnFocusChangeListener {
    public final InputOwner owner;
    public final TextInputLayout inputLayout;
    public final TextInputEditText editText;
    public final Function1 callback;

    public InputLayoutFocusListener(InputOwner owner, TextInputLayout inputLayout, TextInputEditText editText, Function1 callback) {
        this.owner = owner;
        this.inputLayout = inputLayout;
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            FocusRunnable runnable = new FocusRunnable(this.editText, this.callback, 1);
            this.owner.post(runnable);
            // Layouts without an end icon give null here, so tinting is skipped. Losing focus
            // changes nothing at all.
            Drawable endIconDrawable = this.inputLayout.getEndIconDrawable();
            if (endIconDrawable != null) {
                endIconDrawable.setTint(ColorKt.toArgb_8_81llA(this.owner.tintColor));
            }
        }
    }
}
