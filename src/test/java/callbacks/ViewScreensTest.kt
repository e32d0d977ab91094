/*
 * Robolectric tests that open MainActivity's view and Compose screens against a store server and
 * check product details, reviews, the cart's title bar, billing input, profile, page lists and
 * posts by their texts, their views' state and the server's answers. Unlike ComposeScreensTest the
 * server is never stopped mid-test, so it stays a val. tap clicks a label and waits for the next
 * text; press instead clicks the first view found by findViewsWithText through performClick.
 */
package callbacks

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dejacinth.android.R
import app.dejacinth.android.click
import app.dejacinth.android.closeAll
import app.dejacinth.android.launch
import app.dejacinth.android.startStore
import app.dejacinth.android.texts
import app.dejacinth.android.type
import app.dejacinth.android.ui.activities.MainActivity
import app.dejacinth.android.waitFor
import com.appmysite.baselibrary.posts.AMSPostListView
import com.google.android.material.textfield.TextInputLayout
import config.AppConfig
import config.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewScreensTest {
    private val server = startStore()
    private val activity by lazy { launch(MainActivity::class.java) }
    private val root get() = activity.window.decorView
    /**
     * Recomputed on each read, so each waitFor condition sees fresh texts.
     */
    private val screen get() = texts(root)

    @After
    fun stop() {
        closeAll()
        server.stop()
    }

    private fun tap(label: String, next: String) {
        click(root, label)
        waitFor { next in screen }
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the label regardless of case, and
     * [0] takes the first; no match throws IndexOutOfBoundsException.
     */
    private fun press(label: String) = ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }[0].performClick()

    @Test
    fun detailsShowValuesAndAttributesAndTheProductTheOptionsPick() {
        waitFor { "Linen shirt" in screen }
        // Child 0 of the products layout is the first product, the Linen shirt.
        activity.findViewById<View>(R.id.products)!!.let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        waitFor { "Colour" in screen }
        // drop(7) skips the seven texts shown ahead of the details; the next eight are name,
        // price, then each attribute with its values in order.
        assertEquals(listOf("Linen shirt", "29.00", "Size", "S", "M", "Colour", "White", "Blue"), screen.drop(7).take(8))
        click(root, "M")
        // Choosing M then Blue must retitle the product with both options, e.g. "Linen shirt M
        // Blue" at 31.00 instead of 29.00.
        tap("Blue", "Linen shirt M Blue")
        assertTrue("31.00" in screen && "[M]" in screen)
        tap("Reviews", "Write a review")
        activity.onBackPressedDispatcher.onBackPressed()
        // The condition turns true only on its 31st evaluation, so this lets time pass after the
        // back press without tying it to any screen state.
        var rounds = 0
        waitFor { ++rounds > 30 }
        click(root, "Add to cart")
        // The cart gets id 104, the variation picked by M and Blue, not the parent product.
        assertEquals(104L, Checkout.cart.last().id)
    }

    @Test
    fun reviewsListTheProductsOwnAndPageOn() {
        activity.open(ReviewRatingSection.newInstance(1))
        waitFor { "Ann: Fits well (5★)" in screen }
        // The first page holds two of product 1's three reviews, followed by More reviews.
        assertEquals(listOf("4.0 ★ from 3 reviews", "Write a review", "Ann: Fits well (5★)", "Cora: Thin fabric (3★)", "More reviews"), screen.drop(7))
        // Inside the lock, the click and an idle looper must already show the loading text with
        // the button hidden; the third review is looked for only after the lock is released.
        synchronized(server) {
            click(root, "More reviews")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.getString(R.string.loading_reviews) in screen && "More reviews" !in screen)
        }
        waitFor { "Dev: Good colour (4★)" in screen }
        // Once all three reviews are listed there is nothing more, so the button stays away.
        assertTrue("More reviews" !in screen)
        // A new review makes More reviews come back, and paging on must show it as Guest with
        // rating 5.
        tap("Write a review", "Submit")
        type(root, "Soft")
        click(root, "Submit")
        waitFor { "More reviews" in screen }
        tap("More reviews", "Guest: Soft (5★)")
    }

    @Test
    fun cartShowsTheTitleBarButtonsRightButtonsUpdaterPicks() {
        // Each row gives wishlist enabled, hideProfile and the expected title bar labels; e.g.
        // wishlist off with profile hidden expects no buttons at all.
        for ((wishlist, hideProfile, buttons) in listOf(Triple(true, false, listOf("Wishlist", "Profile")),
            Triple(false, false, listOf("Profile")), Triple(true, true, listOf("Wishlist")), Triple(false, true, listOf()))) {
            AppConfig.wishlistEnabled = wishlist
            activity.open(CartFragment.newInstance(hideProfile))
            // Runs the pending replace now, so the new fragment's title bar is in place before its
            // texts are read.
            activity.supportFragmentManager.executePendingTransactions()
            assertEquals(buttons, texts(activity.findViewById(R.id.amsTitleBar)!!))
        }
        press("Checkout")
        waitFor { "Next" in screen }
    }

    @Test
    fun billingShowsTheValuesTintsTheFocusedIconAndRefusesAnEmptyRequiredField() {
        activity.open(BillingDetailsFragmentCompose())
        waitFor { "Next" in screen }
        // Relies on the layout: the container's first child scrolls, and its first child is a
        // column whose first ten children are InputOwner; any other shape fails with
        // ClassCastException.
        val scroll = activity.findViewById<android.view.ViewGroup>(R.id.container)!!.getChildAt(0) as android.view.ViewGroup
        val inputs = (scroll.getChildAt(0) as android.view.ViewGroup).let { column -> (0 until 10).map { column.getChildAt(it) as InputOwner } }
        // Leaves input 4 empty and gives every other input "v" plus its index, v0 to v9 without
        // v4.
        inputs.forEachIndexed { index, input -> if (index != 4) input.editText.setText("v$index") }
        inputs[4].editText.requestFocus()
        waitFor { "v9" in screen }
        // The focus listener is also called directly with true, on top of requestFocus above.
        inputs[4].editText.onFocusChangeListener.onFocusChange(inputs[4].editText, true)
        // distinct counts each value once however many texts show it; all nine must appear in
        // index order.
        assertEquals((0 until 10).filter { it != 4 }.map { "v$it" }, screen.filter { it.matches(Regex("v\\d")) }.distinct())
        // Reflection reads the end icon's private vector state and its tint; these internal field
        // names of the platform's drawable are what the check depends on.
        val tint = inputs[4].layout.endIconDrawable!!.let { it.javaClass.getDeclaredField("mVectorState").apply { isAccessible = true }.get(it) }
        // tintColor holds a Compose Color's packed value, so it is rebuilt as a Color and turned
        // into ARGB before being compared with the tint's default colour.
        assertEquals(Color(inputs[4].tintColor.toULong()).toArgb(), (tint.javaClass.getDeclaredField("mTint").apply { isAccessible = true }
            .get(tint) as android.content.res.ColorStateList).defaultColor)
        press("Next")
        // Only the empty required field gets the error; input 3, which was filled, gets none.
        assertEquals("Required", inputs[4].layout.error)
        assertEquals(null, inputs[3].layout.error)
        inputs[4].editText.setText("Lyon")
        press("Next")
        // With input 4 filled, Next must move on to shipping, whose flat rate appears.
        waitFor { "Flat rate 5.00" in screen }
    }

    @Test
    fun profileShowsTheUserOrAGuestAndOpensAPopup() {
        activity.open(ProfileFragmentCompose())
        // With no stored user, the screen shows the guest line.
        waitFor { activity.getString(R.string.guest_line) in screen }
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("name", "Ann Lee").putString("email", "ann@example.com").commit()
        // Opened again after the write; this new instance must show the stored email.
        activity.open(ProfileFragmentCompose())
        waitFor { "ann@example.com" in screen }
        click(root, "Log out")
        // Log out must add a child fragment tagged "logout" under the last fragment.
        waitFor { activity.supportFragmentManager.fragments.last().childFragmentManager.findFragmentByTag("logout") != null }
    }

    @Test
    fun pagesListTheServersPagesOfTheTypeAndRefreshReloadsThem() {
        activity.open(PageListComposeFragment.newInstance("policy"))
        waitFor { "Returns policy" in screen }
        // After the first seven texts come Refresh, the page type as a header, and the server's
        // two pages of that type.
        assertEquals(listOf("Refresh", "policy", "Privacy policy", "Returns policy"), screen.drop(7))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PageListComposeFragment
        val pages = fragment.viewModel.pages
        press("Refresh")
        // !== checks identity, so Refresh must replace the pages object while the list stays the
        // same.
        waitFor { fragment.viewModel.pages !== pages && "Returns policy" in screen }
        assertEquals(listOf("Refresh", "policy", "Privacy policy", "Returns policy"), screen.drop(7))
    }

    @Test
    fun postsShowInAGridAndAListInTheAskedOrder() {
        // Ids are asked as 3, 1, 2, and the titles must come back in exactly that order.
        activity.open(ViewBindingHolder.newInstance(longArrayOf(3, 1, 2)))
        waitFor { "Caring for linen" in screen }
        val posts = activity.findViewById<AMSPostListView>(R.id.postView)!!
        assertEquals(listOf("Store opening", "Spring collection", "Caring for linen"), texts(posts))
        assertTrue(posts.recyclerView.layoutManager is GridLayoutManager)
        press("Grid or list")
        // GridLayoutManager extends LinearLayoutManager, so only the !is Grid check proves the
        // switch; the is Linear check after it would also pass on a grid.
        waitFor { posts.recyclerView.layoutManager !is GridLayoutManager && texts(posts).size == 3 }
        assertTrue(posts.recyclerView.layoutManager is LinearLayoutManager)
        assertEquals(listOf("Store opening", "Spring collection", "Caring for linen"), texts(posts))
    }
}
