package app.dejacinth.android.dao;

import androidx.activity.ComponentDialog;

import app.dejacinth.android.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result callback of a language download (variant 4): applies the downloaded language, or
 * reports the failure when invoked with null, and closes the download dialog.
 */
public final class ActivityDaoLambda implements Function1 {
    public final int variant;
    public final MainActivity activity;
    public final ComponentDialog dialog;

    public ActivityDaoLambda(int variant, MainActivity activity, ComponentDialog dialog) {
        this.variant = variant;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object language) {
        this.activity.applyLanguage((String) language);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
