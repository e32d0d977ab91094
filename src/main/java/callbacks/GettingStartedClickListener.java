package callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dejacinth.android.ui.activities.AnimationActivity;
import app.dejacinth.android.ui.activities.MainActivity;

/**
 * Continue (0) and Skip (1) of getting started: either records that the step is done, so the splash
 * opens the main screen from now on, and opens it.
 */
public final class GettingStartedClickListener implements View.OnClickListener {
    public final GettingStartedFragment fragment;
    public final int variant;

    public GettingStartedClickListener(GettingStartedFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.requireActivity();
        activity.getSharedPreferences(AnimationActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(AnimationActivity.GETTING_STARTED_DONE, true).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
