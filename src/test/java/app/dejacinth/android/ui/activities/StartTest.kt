/*
 * Checks the app's start against a local StoreServer. The tests cover the splash loading settings
 * and choosing between getting started and the main screen, the splash waiting for a refusing or
 * unreachable store and going on once the network returns, the getting-started buttons, and the
 * language download dialog. Each test gets its own server through the instance field, stopped
 * afterwards once closeAll has ended the launched activities. The splash's choice rests on
 * GETTING_STARTED_DONE in the AnimationActivity.PREFS preferences, which the tests set or clear.
 */
package app.dejacinth.android.ui.activities

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.dejacinth.android.R
import app.dejacinth.android.closeAll
import app.dejacinth.android.launch
import app.dejacinth.android.startStore
import app.dejacinth.android.texts
import app.dejacinth.android.waitFor
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import store.StoreServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = startStore()
    /**
     * These are the preferences the splash reads. Writes use commit, so each one is done before
     * the next activity reads it.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AnimationActivity.PREFS, Context.MODE_PRIVATE)

    @After
    fun stop() {
        // The launched activities are ended and the looper idled before this instance's server
        // stops.
        closeAll()
        server.stop()
    }

    private fun splash() = launch(AnimationActivity::class.java)

    private fun opened(activity: Activity): String {
        // This fails with "timed out" if nothing starts within ten seconds. nextStartedActivity
        // consumes the start, so a second call waits for a new one.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun splashLoadsThenOpensGettingStartedOnTheFirstStartAndTheMainScreenAfter() {
        // On a first start the flag is unset, so the splash opens getting started (AuthActivity)
        // after loading the settings that fill AppConfig: wishlist on and three languages.
        assertEquals(AuthActivity::class.java.name, opened(splash()))
        assertTrue(AppConfig.wishlistEnabled)
        assertEquals(listOf("en", "fr", "de"), AppConfig.languages)
        // With the flag set, a second splash goes straight to the main screen.
        prefs.edit().putBoolean(AnimationActivity.GETTING_STARTED_DONE, true).commit()
        assertEquals(MainActivity::class.java.name, opened(splash()))
    }

    @Test
    fun splashWaitsForTheServerAndGoesOnAfterReconnecting() {
        prefs.edit().putBoolean(AnimationActivity.GETTING_STARTED_DONE, true).commit()
        val unreachable = RuntimeEnvironment.getApplication().getString(R.string.store_unreachable)
        // A store that refuses the calls is waited for as one that can't be reached.
        System.setProperty("store.url", server.url + "closed/")
        val refused = splash()
        waitFor { unreachable in texts(refused.window.decorView) }
        // The url points back at the live server, which is then stopped, so the next splash meets
        // a store that can't be reached at all.
        System.setProperty("store.url", server.url)
        server.stop()
        val activity = splash()
        waitFor { unreachable in texts(activity.window.decorView) }
        // A new server on the same port makes the app's url answer again.
        val again = StoreServer(URI(server.url).port)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The callbacks are copied to a list, so they can be invoked while the original collection
        // changes.
        val callbacks = shadowOf(connectivity).networkCallbacks.toList()
        // Registering reports the network the store failed on at once: no reconnection, so no new try.
        callbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The looper runs about 30 rounds with no goal, leaving time for an unwanted retry to
        // start, then the test checks that none did.
        var rounds = 0
        waitFor { ++rounds > 30 }
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        // A new network instance counts as a reconnection, so the splash tries again and, with the
        // store back, opens the main screen.
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        assertEquals(MainActivity::class.java.name, opened(activity))
        again.stop()
    }

    @Test
    fun gettingStartedHidesTheImageAndContinueOrSkipOpenTheMainScreen() {
        // Each round clears the preferences, so the flag stays unset until the click sets it.
        for (button in listOf(R.id.btnContinue, R.id.tvSkip)) {
            prefs.edit().clear().commit()
            val activity = launch(AuthActivity::class.java)
            assertEquals(View.GONE, activity.mBinding.imgAllApps.visibility)
            activity.findViewById<View>(button)!!.performClick()
            assertEquals(MainActivity::class.java.name, opened(activity))
            // The screen finishes itself and records GETTING_STARTED_DONE, so a later splash skips
            // it.
            assertTrue(activity.isFinishing && prefs.getBoolean(AnimationActivity.GETTING_STARTED_DONE, false))
        }
    }

    @Test
    fun languageDownloadShowsItsProgressThenAppliesALanguageOrReportsOneTheServerLacks() {
        // Starting from "en" lets the result show which download applied: "fr" becomes current,
        // while "de" leaves it unchanged.
        AMSLanguageUtils.currentLanguage = "en"
        val activity = launch(MainActivity::class.java)
        for (language in listOf("fr", "de")) {
            // The dialog is opened and read while the test holds the server object's monitor, and
            // it expects 0%. The wait for the dialog to close comes only after the lock is
            // released.
            val dialog = synchronized(server) {
                activity.showLanguageDownloadProgress(language)
                // Idling lets the dialog show before it is fetched as the latest one.
                shadowOf(Looper.getMainLooper()).idle()
                ShadowDialog.getLatestDialog().also {
                    val progress = activity.getString(R.string.downloading_language) + " 0%"
                    // The expected texts, in order, are the language code, the progress text
                    // ending in " 0%", and the close label.
                    assertEquals(listOf(language, progress, activity.getString(R.string.close)), texts(it.window!!.decorView))
                }
            }
            // The dialog closes by itself when the download ends, whether the language was applied
            // or failed.
            waitFor { !dialog.isShowing }
        }
        // "fr" was applied and "de" was not: the current language stays "fr", and the last toast
        // reports a failed language.
        assertEquals("fr", AMSLanguageUtils.currentLanguage)
        assertEquals(activity.getString(R.string.language_failed), ShadowToast.getTextOfLatestToast())
    }
}
