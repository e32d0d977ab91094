/*
 * Builds the content of the language download progress dialog. It remembers two callbacks tied to
 * the activity and the dialog, then draws the activity's download content for the captured
 * language with them. Each callback sits in its own replaceable group so that its remembered slot
 * keeps the same position across recompositions.
 */
package composables;

import androidx.activity.ComponentDialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dejacinth.android.dao.ActivityDaoLambda;
import app.dejacinth.android.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainActivityProgressLambda implements Function2 {
    public final MainActivity activity;
    public final String language;
    public final ComponentDialog downloader;

    public MainActivityProgressLambda(MainActivity activity, String language, ComponentDialog downloader) {
        this.activity = activity;
        this.language = language;
        this.downloader = downloader;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function1 function1;
        Function0 function0;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips the whole body, remembered callbacks included, when the low two bits of the mask
        // equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-492249765, intValue, -1, "app.dejacinth.android.ui.activities.MainActivity.showLanguageDownloadProgress.<anonymous> (MainActivity.kt:701)");
            }
            composer.startReplaceableGroup(-1562960045);
            Composer.Companion companion = Composer.Companion;
            MainActivity mainActivity = this.activity;
            boolean changedInstance = composer.changedInstance(mainActivity);
            ComponentDialog downloader = this.downloader;
            // Uses a non-short-circuit OR so both changed checks always run, keeping the
            // composer's slot reads in the same order each time. changedInstance compares the
            // activity by identity.
            boolean changed = changedInstance | composer.changed(downloader);
            Object rememberedValue = composer.rememberedValue();
            // Makes a new callback only when the activity or dialog differs from last time or
            // nothing is stored yet. Otherwise the same instance is reused, so the content
            // receives stable callbacks.
            if (changed || rememberedValue == companion.getEmpty()) {
                rememberedValue = new ActivityDaoLambda(4, mainActivity, downloader);
                composer.updateRememberedValue(rememberedValue);
            }
            function1 = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1562954960);
            boolean changed2 = composer.changedInstance(mainActivity) | composer.changed(downloader);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new MainActivityDownloaderAction(0, mainActivity, downloader);
                composer.updateRememberedValue(rememberedValue2);
            }
            function0 = (Function0) rememberedValue2;
            composer.endReplaceableGroup();
            // Passes the two remembered callbacks with a changed mask of 0.
            mainActivity.LanguageDownloadContent(this.language, function1, function0, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
