/*
 * When the edit text gains focus, posts a FocusRunnable built from the edit text, the callback and
 * mode 1 through the host's post method, instead of running it during the focus event.
 */
package callbacks;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final InputOwner host;
    public final TextInputEditText editText;
    public final Function1 callback;

    public EditTextFocusListener(InputOwner host, TextInputEditText editText, Function1 callback) {
        this.host = host;
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            FocusRunnable runnable = new FocusRunnable(this.editText, this.callback, 1);

            this.host.post(runnable);
        }
    }
}
