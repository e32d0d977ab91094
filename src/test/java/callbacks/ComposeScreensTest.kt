/*
 * Robolectric tests that launch MainActivity against a store server from startStore, drive its
 * popups and screens with click and type, and check the result in the screen's texts, toasts,
 * started intents or the server's own records (wishlists, orders, reviews). The server field is
 * mutable so storeDown can stop it and put a new StoreServer on the same port in its place, and
 * the @After method stops whichever one is current. The activity is lazy, so it launches only when
 * a test first touches it; any setup done before that (AppConfig.languages, or storeDown in the
 * order test) is already in force at launch.
 */
package callbacks

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentDialog
import androidx.core.content.ContextCompat
import app.dejacinth.android.R
import app.dejacinth.android.startStore
import app.dejacinth.android.texts
import app.dejacinth.android.type
import app.dejacinth.android.click
import app.dejacinth.android.closeAll
import app.dejacinth.android.launch
import app.dejacinth.android.ui.activities.MainActivity
import app.dejacinth.android.waitFor
import config.AppConfig
import factory.storeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import retrofit2.HttpException
import config.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import store.StoreServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {
    /**
     * Reassigned by storeDown; each test instance gets its own server from startStore.
     */
    private var server = startStore()

    /** Stops the store server, runs what, then starts it again on its port. */
    private fun storeDown(what: () -> Unit) {
        // Stopped before what runs, so calls made inside what find no server; the port is then
        // read from this stopped server's url, so the replacement listens where the app already
        // points. If what throws, no new server is started.
        server.stop()
        what()
        server = StoreServer(URI(server.url).port)
    }
    /**
     * Launched on first use, not at construction, so each test can change config or stop the store
     * before the activity exists.
     */
    private val activity by lazy { launch(MainActivity::class.java) }
    /**
     * A getter, not a value: every read collects the texts again, so conditions passed to waitFor
     * see the current screen.
     */
    private val screen get() = texts(activity.window.decorView)

    @After
    fun stop() {
        closeAll()
        server.stop()
    }

    /**
     * commit writes synchronously, so the token and name are stored before the next popup acts;
     * "ann-token" is the token the delete check below sends as its Bearer header.
     */
    private fun signIn() = activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("token", "ann-token").putString("name", "Ann Lee").commit()

    @Test
    fun eachPopupDoesWhatItAsksOrCloses() {
        AppConfig.languages = listOf("en", "fr")
        // Shows the sheet tagged with its screen name, waits until its view exists, clicks the
        // labelled button unless the label is empty, and returns the fragment so callers can
        // inspect its dialog or view.
        fun popup(screen: String, button: String) = BottomSheetCommonFragment.newInstance(screen).also {
            it.show(activity.supportFragmentManager, screen)
            waitFor { it.view != null }
            if (button.isNotEmpty()) click(it.requireView(), button)
            waitFor { true }
        }
        // Cancel on each of the five known screens must leave its dialog not showing.
        for (screen in listOf("delete", "exit", "language", "logout", "settings")) assertEquals(false, popup(screen, "Cancel").dialog!!.isShowing)
        // An unknown screen name gives a sheet whose view has no texts; the empty label means
        // nothing is clicked.
        assertEquals(emptyList<String>(), texts(popup("unknown", "").requireView()))
        signIn()
        popup("delete", "Delete account")
        waitFor { User.token(activity) == "" }
        // After Delete account, the store answers 404 for the same token, so the account is gone
        // on the server as well as the local token being cleared.
        assertEquals(404, assertThrows(HttpException::class.java) {
            runBlocking { storeApi().deleteAccount("account", mapOf("Authorization" to "Bearer ann-token")) }
        }.code())
        signIn()
        popup("logout", "Log out")
        // Log out clears the stored name, so it reads back as null.
        assertEquals(null, User.name(activity))
        // "fr" is a choice only because AppConfig.languages was set to en and fr before the
        // activity launched.
        popup("language", "fr")
        assertTrue(ShadowDialog.getLatestDialog() is ComponentDialog)
        popup("settings", "Open settings")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The back press must add a fragment tagged "exit" rather than close the activity, which
        // only Exit below finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentByTag("exit") != null }
        popup("exit", "Exit")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeShowsTheShimmerThenProductsAndTheHeartAddsToTheWishlist() {
        // Holding the server's monitor keeps out any code synchronized on the same object while
        // the looper is idled and the loading text is checked; the products are checked only after
        // the lock is released.
        synchronized(server) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.getString(R.string.loading_products) in screen)
        }
        waitFor { "Wool scarf" in screen }
        val products = activity.findViewById<android.widget.LinearLayout>(R.id.products)!!
        // Index 1 is the second product row; its heart adds id 2.
        val item = products.getChildAt(1)
        // The heart is clicked only once the row's image has a drawable.
        waitFor { item.findViewById<android.widget.ImageView>(R.id.image)!!.drawable != null }
        val heart = item.findViewById<android.widget.ImageView>(R.id.heart)!!
        heart.performClick()
        // The wishlist is recorded under the empty key, as no sign-in happens in this test.
        waitFor { server.wishlists[""] == listOf(2L) }
        // constantState is compared because two getDrawable calls give different objects for the
        // same resource.
        waitFor { heart.drawable.constantState == ContextCompat.getDrawable(activity, R.drawable.wishlist_added)!!.constantState }
    }

    @Test
    fun aNewReviewIsKeptAndAnEmptyOneRefused() {
        activity.open(NewReviewFragmentNew.newInstance(2))
        waitFor { "Submit" in screen }
        click(activity.window.decorView, "Submit")
        // Read at once, without waiting, right after the click.
        assertEquals(activity.getString(R.string.review_empty), ShadowToast.getTextOfLatestToast())
        type(activity.window.decorView, "Sturdy")
        // With the store stopped, the second Submit must fail with store_call_failed; the typed
        // text is kept, so the Submit after the restart sends it again and succeeds.
        storeDown {
            click(activity.window.decorView, "Submit")
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.store_call_failed) }
        }
        click(activity.window.decorView, "Submit")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.review_sent) }
        val reviews = runBlocking { storeApi().getProductReviews("products/2/reviews", mapOf(), mapOf()) }.reviews
        // The new review is the server's last for product 2, from Guest with rating 5, as the test
        // sets no rating.
        assertEquals("Guest Sturdy 5", reviews.last().let { "${it.reviewer} ${it.review} ${it.rating}" })
    }

    @Test
    fun shippingThenPaymentPlaceAnOrderThatMyOrdersLists() {
        // The activity first launches here, while the store is down, so opening the payment screen
        // must fail with a connection toast.
        storeDown {
            activity.open(PaymentMethodFragment.newInstance("flat"))
            waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to connect") == true }
        }
        activity.open(ShippingMethodFragment())
        waitFor { "Flat rate 5.00" in screen }
        click(activity.window.decorView, "Flat rate 5.00")
        waitFor { "Bank transfer" in screen }
        click(activity.window.decorView, "Bank transfer")
        waitFor { "Order #1: processing" in screen }
        // The first order kept under the empty key must carry the two choices just clicked: "flat"
        // for the flat rate and "bank" for the bank transfer.
        assertEquals("flat bank", server.orders[""]!![0].asJsonObject.let { it["shipping_method"].asString + " " + it["payment_method"].asString })
        // Back from the order list must return to the payment screen, not to shipping.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Bank transfer" in screen }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is PaymentMethodFragment)
    }

    @Test
    fun customPagesListTheServersCustomPages() {
        activity.open(CustomPageListFragment())
        waitFor { "Careers" in screen }
        // The last three texts must be the server's custom pages in the server's order.
        assertEquals(listOf("About us", "Our stores", "Careers"), screen.takeLast(3))
    }
}
