/*
 * Bridges the language download listener to Compose state. Each callback first posts to the
 * activity's UI thread with runOnUiThread, so state writes and onResult run on the main thread.
 * progress takes each reported value, and completion clears downloading before onResult runs.
 */
package callbacks;

import androidx.compose.runtime.MutableState;

import app.dejacinth.android.ui.activities.MainActivity;

import com.appmysite.baselibrary.utils.AMSLanguageUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Follows an explicit language download on the activity's thread: moves progress, then ends
 * downloading and hands onResult the language, or null when the download failed.
 */
public final class LanguageDownloadCallback implements AMSLanguageUtils.DownloadListener {
    public final MainActivity activity;
    public final MutableState downloading;
    public final String language;
    public final Function1 onResult;
    public final MutableState progress;
    public final CoroutineScope scope;

    public LanguageDownloadCallback(MainActivity activity, MutableState downloading, String language, Function1 onResult, MutableState progress, CoroutineScope scope) {
        this.activity = activity;
        this.downloading = downloading;
        this.language = language;
        this.onResult = onResult;
        this.progress = progress;
        this.scope = scope;
    }

    @Override
    public void onProgress(float value) {
        this.activity.runOnUiThread(() -> this.progress.setValue(value));
    }

    @Override
    public void onComplete(boolean success) {
        this.activity.runOnUiThread(() -> {
            this.downloading.setValue(false);
            // On failure onResult gets null instead of the language, so the caller tells the two
            // outcomes apart by null.
            this.onResult.invoke(success ? this.language : null);
        });
    }
}
