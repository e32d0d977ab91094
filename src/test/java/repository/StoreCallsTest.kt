/*
 * Runs the repository call objects against one StoreServer shared by the whole class; each call
 * takes a repository, a path and sometimes params, and is run by invoking it. The server starts in
 * @BeforeClass and its url goes into the system property store.url before any test instance builds
 * its api. Since the server is shared, what one test stores (wishlists, orders) stays for later
 * tests in the class.
 */
package repository

import androidx.paging.PagingSource
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.RemoteDataSource
import app.dejacinth.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
class StoreCallsTest {
    companion object {
        /**
         * Set in start; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun start() {
            server = StoreServer()
            // Set before any test instance, and so before the api fields below are built;
            // AMSLanguageUtils also reads this property.
            System.setProperty("store.url", server.url)
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val api = RemoteDataSource().buildApi(ApiInterface::class.java)
    /**
     * Serves the start calls and supplies the headers for the paging test.
     */
    private val start = DefaultErrorRepository(api)
    private val details = ProductDetailsRepository(api)

    @Test
    fun startCallsAnswerTheStoreData() = runBlocking {
        assertEquals("en", GetAppSettingsCall(start, "app-settings")().language)
        assertEquals(listOf("en", "fr", "de"), GetDefaultDataCall(start, "default-data")().languages)
        assertEquals(listOf(1L, 2L, 3L), GetAsyncDashboardCall(start, "dashboard")().values.map { it.id })
    }

    @Test
    fun productDetailsOrTheServersNotFound() = runBlocking {
        assertEquals("Wool scarf", GetProductDetailsCall(details, "products/3")().name)
        // assertThrows takes a plain block, so the suspending call runs in its own runBlocking;
        // the unknown product 9 surfaces as a 404 HttpException.
        val error = assertThrows(HttpException::class.java) { runBlocking { GetProductDetailsCall(details, "products/9")() } }
        assertEquals(404, error.code())
    }

    @Test
    fun newProductIsTheVariationOfTheChosenOptions() = runBlocking {
        val chosen = GetNewProductCall(details, "products/1/variation", hashMapOf<String, Any>("Size" to "M", "Colour" to "Blue"))()
        // Size M with Colour Blue resolves to variation 104 at "31.00", the same the details
        // screen shows.
        assertEquals(104L to "31.00", chosen.id to chosen.price)
    }

    @Test
    fun reviewsAreTheProductsOwnPagedByTheParams() = runBlocking {
        val first = GetProductReviewsCall(details, "products/1/reviews", hashMapOf<String, Any>("page" to 1, "per_page" to 2))()
        val second = GetProductReviewsCall(details, "products/1/reviews", hashMapOf<String, Any>("page" to 2, "per_page" to 2))()
        // count is product 1's total of three reviews, not the size of a page.
        assertEquals(3, first.count)
        assertEquals(listOf(1L, 3L), first.reviews.map { it.id })
        // With two per page, ids 1 and 3 fill page 1 and id 4 is alone on page 2; no other
        // product's review appears among them.
        assertEquals(listOf(4L), second.reviews.map { it.id })
    }

    @Test
    fun aPageTheServerRefusesIsAPagingError() = runBlocking {
        val refused = PageSource { page -> api.getPages("pages/missing", start.headers(), mapOf("page" to page)) }
        // A refresh with a null key against a path the server refuses must come back as
        // LoadResult.Error, not as a thrown exception.
        assertTrue(refused.load(PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun wishlistAddIsKeptForTheTokensUser() = runBlocking {
        AddWishListCall(details, "wishlist", "ann", AddWishList(2))()
        // Each call returns the user's whole list after the add, so ann's second add gives both
        // ids in order.
        assertEquals(listOf(2L, 3L), AddWishListCall(details, "wishlist", "ann", AddWishList(3))())
        // ben's list is kept apart from ann's.
        assertEquals(listOf(1L), AddWishListCall(details, "wishlist", "ben", AddWishList(1))())
    }

    @Test
    fun eachOrderGetsANewId() = runBlocking {
        val first = CreateOrderCall(details, "orders", "ann", hashMapOf<String, Any>("product_id" to 1))()
        val second = CreateOrderCall(details, "orders", "ann", hashMapOf<String, Any>("product_id" to 2))()
        // The order comes back as a map, where the JSON number 2 is read as the Double 2.0.
        assertEquals(2.0, second["product_id"])
        assertNotEquals(first["id"], second["id"])
    }
}
