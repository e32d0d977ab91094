/*
 * When invoked, this closes the dialog it was made with and returns Unit, so it can serve as a
 * Kotlin () -> Unit action.
 */
package composables;

import androidx.activity.ComponentDialog;

import app.dejacinth.android.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss action of the language download dialog (variant 0): closes the dialog.
 */
public final class MainActivityDownloaderAction implements Function0 {
    public final int variant;
    public final MainActivity activity;
    public final ComponentDialog dialog;

    public MainActivityDownloaderAction(int variant, MainActivity activity, ComponentDialog dialog) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        // Function0 must return an object, and Unit.INSTANCE is what a Kotlin () -> Unit gives
        // back.
        return Unit.INSTANCE;
    }
}
