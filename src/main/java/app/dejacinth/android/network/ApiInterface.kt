package app.dejacinth.android.network

import app.dejacinth.android.network.models.AppSettings
import app.dejacinth.android.network.models.DefaultData
import app.dejacinth.android.network.models.Page
import app.dejacinth.android.network.models.PaymentMethod
import app.dejacinth.android.network.models.ShippingMethod
import app.dejacinth.android.network.models.asyncDashboard.AsyncDashboard
import app.dejacinth.android.network.models.asyncDashboard.Value
import app.dejacinth.android.network.models.postsData.PostsDataItem
import app.dejacinth.android.network.models.reviewRating.Review
import app.dejacinth.android.network.models.reviewRating.ReviewRatingData
import app.dejacinth.android.network.models.wishlist.AddWishList
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The store server's calls. Each takes its endpoint relative to RemoteDataSource's base URL.
 */
interface ApiInterface {
    @GET
    suspend fun getAppSettings(@Url endpoint: String, @HeaderMap headers: Map<String, String>): AppSettings

    @GET
    suspend fun getDefaultData(@Url endpoint: String, @HeaderMap headers: Map<String, String>): DefaultData

    @GET
    suspend fun getAsyncDashboard(@Url endpoint: String, @HeaderMap headers: Map<String, String>): AsyncDashboard

    @GET
    suspend fun getProductDetails(@Url endpoint: String, @HeaderMap headers: Map<String, String>): Value

    @GET
    suspend fun getNewProduct(@Url endpoint: String, @HeaderMap headers: Map<String, String>,
                              @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Value

    @GET
    suspend fun getProductReviews(@Url endpoint: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
                                  @HeaderMap headers: Map<String, String>): ReviewRatingData

    /** Answers the product ids now in the wishlist of the token's user. */
    @POST
    suspend fun addWishList(@Url endpoint: String, @HeaderMap headers: Map<String, String>, @Body body: AddWishList): List<Long>

    /** Answers the order as the server keeps it, with its new id. */
    @POST
    suspend fun createOrder(@Url endpoint: String, @HeaderMap headers: Map<String, String>,
                            @Body params: Map<String, @JvmSuppressWildcards Any>): Map<String, @JvmSuppressWildcards Any>

    @GET
    suspend fun getImage(@Url endpoint: String): ResponseBody

    @DELETE
    suspend fun deleteAccount(@Url endpoint: String, @HeaderMap headers: Map<String, String>)

    @POST
    suspend fun addReview(@Url endpoint: String, @HeaderMap headers: Map<String, String>, @Body review: Review): Review

    @GET
    suspend fun getShippingMethods(@Url endpoint: String, @HeaderMap headers: Map<String, String>): List<ShippingMethod>

    @GET
    suspend fun getPaymentMethods(@Url endpoint: String, @HeaderMap headers: Map<String, String>): List<PaymentMethod>

    @GET
    suspend fun getOrders(@Url endpoint: String, @HeaderMap headers: Map<String, String>): List<Map<String, Any>>

    @GET
    suspend fun getPages(@Url endpoint: String, @HeaderMap headers: Map<String, String>,
                         @QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<Page>

    /** The posts of the page params ask for; those with the ids of its "include" only, when it has one. */
    @GET
    suspend fun getPosts(@Url endpoint: String, @HeaderMap headers: Map<String, String>,
                         @QueryMap params: Map<String, @JvmSuppressWildcards Any>): List<PostsDataItem>
}
