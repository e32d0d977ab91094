/*
 * Holds each screen's view model; most take their repository in the constructor and turn its api
 * into suspend calls or paged flows that the screens run. Calls go through repository.api, or
 * through call objects such as GetProductDetailsCall that take the repository and a server path,
 * with headers from the repository and, for account calls, the user's token. Paged lists come from
 * pager or pagesOfType, with PAGE_SIZE items a page. PaymentsViewModel alone reports through
 * LiveData, so its repository and live data must be set before load or pay runs.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.dejacinth.android.network.models.Page
import app.dejacinth.android.network.models.PaymentMethod
import app.dejacinth.android.network.models.reviewRating.Review
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.*

// The view models ViewModelFactory creates, each on the repository it is given.

class GettingStartedViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application)

class LoginViewModel(val repository: LoginRepository, application: Application) : AndroidViewModel(application)

class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application) {
    // Each call object gets the repository and the server path and runs when invoked. A failing
    // call throws to the caller, since nothing here catches it.
    suspend fun appSettings() = GetAppSettingsCall(repository, "app-settings")()

    suspend fun defaultData() = GetDefaultDataCall(repository, "default-data")()

    suspend fun dashboard() = GetAsyncDashboardCall(repository, "dashboard")()
}

class SettingsViewModel : ViewModel()

class CustomSearchViewModel : ViewModel()

class ProductFilterViewModel(val repository: ProductListRepository) : ViewModel()

class PaymentsViewModel : ViewModel() {
    /**
     * These are set from outside after construction. Reading any of them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: PaymentsRepository
    lateinit var paymentsLiveData: MutableLiveData<List<PaymentMethod>>
    /** True while an order is being placed. */
    lateinit var statusLiveData: MutableLiveData<Boolean>
    lateinit var resultLiveData: MutableLiveData<Map<String, Any>>
    lateinit var errorLiveData: MutableLiveData<String>

    /**
     * On success this posts the methods; on any exception it posts the message instead, which may
     * be null. viewModelScope runs on the main thread, so assigning value directly is allowed.
     */
    fun load() = viewModelScope.launch {
        try {
            paymentsLiveData.value = repository.api.getPaymentMethods("payment-methods", repository.headers())
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
    }

    /** Places the order of params with the user's token. */
    fun pay(token: String, params: HashMap<String, Any>) = viewModelScope.launch {
        // Status goes true before the call and false after it, whether the call succeeds or fails,
        // because the catch takes every Exception. A cancellation is an Exception too, so it is
        // caught here as well.
        statusLiveData.value = true
        try {
            // The order goes through a new ProductDetailsRepository on the same api, with the
            // token and params passed to the call itself.
            resultLiveData.value = CreateOrderCall(ProductDetailsRepository(repository.api), "orders", token, params)()
        } catch (e: Exception) {
            errorLiveData.value = e.message
        }
        statusLiveData.value = false
    }
}

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    /**
     * This runs in the caller's coroutine, so any error reaches the caller.
     */
    suspend fun dashboard() = repository.api.getAsyncDashboard("dashboard", repository.headers())
}

class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel() {
    /**
     * Like deleteAccount, this puts the user's token in the headers; the other direct calls here
     * build headers without one.
     */
    suspend fun orders(token: String) = repository.api.getOrders("orders", repository.headers(token))
}

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {
    suspend fun methods() = repository.api.getShippingMethods("shipping-methods", repository.headers())
}

class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel() {
    /**
     * The product id goes into the path, so productId 42 posts to "products/42/reviews".
     */
    suspend fun addReview(productId: Long, review: Review) =
        repository.api.addReview("products/$productId/reviews", repository.headers(), review)
}

class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {
    suspend fun deleteAccount(token: String) = repository.api.deleteAccount("account", repository.headers(token))
}

class CustomPageViewModel(val repository: CustomPageRepository) : ViewModel() {
    @JvmField
    val pagingFlow = pagesOfType(repository.api, repository.headers(), "custom")
}

class AddressViewModel(val repository: AddressRepository) : ViewModel()

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel()

class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()

class BillingViewModel(val repository: BillingRepository) : ViewModel()

class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel()

class CartViewModel(val repository: CartRepository) : ViewModel()

class CategoryViewModel(val repository: CategoryRepository) : ViewModel()

class DetailsViewModel(val repository: DetailsRepository) : ViewModel()

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel()

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()

class MenuViewModel(val repository: MenuRepository) : ViewModel()

class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()

class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()

class ProductListViewModel(val repository: ProductListRepository) : ViewModel()

class RewardsViewModel(val repository: RewardsRepository) : ViewModel()

class WebviewViewModel(val repository: WebviewRepository) : ViewModel()

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    suspend fun details(id: Long) = GetProductDetailsCall(repository, "products/$id")()

    /** The product's variation that options (attribute name to option) pick. */
    suspend fun newProduct(id: Long, options: Map<String, String>) =
        GetNewProductCall(repository, "products/$id/variation", HashMap<String, Any>(options))()

    /**
     * reviews(7, 2, 10) calls "products/7/reviews" with page 2 and per_page 10 in its parameter
     * map.
     */
    suspend fun reviews(id: Long, page: Int, perPage: Int) =
        GetProductReviewsCall(repository, "products/$id/reviews", hashMapOf("page" to page, "per_page" to perPage))()
}

class PageListViewModel(val repository: PageListRepository) : ViewModel() {
    /**
     * This is set only by load, so reading it before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pages: Flow<PagingData<Page>>

    /** Pages through the server's pages of pageType, from the first. */
    fun load(pageType: String?) {
        // A null pageType becomes an empty type. Each load replaces the flow, so a screen has to
        // collect the new one.
        pages = pagesOfType(repository.api, repository.headers(), pageType.orEmpty())
    }
}

class PostListViewModel(val repository: PostListRepository) : ViewModel() {
    /** The store's posts page by page; given ids, those posts only, in the order of ids. */
    fun posts(ids: List<Long>) = pager { page ->
        val params = mutableMapOf<String, Any>("page" to page, "per_page" to PAGE_SIZE)
        // With ids, the server is asked for those posts only, as a comma list: [5, 3, 9] gives
        // "5,3,9". With no ids, there is no filter.
        if (ids.isNotEmpty()) params["include"] = ids.joinToString(",")
        // Each page is sorted by PostIndexComparator over a map from each id to its place in ids:
        // [5, 3, 9] gives {5=0, 3=1, 9=2}. A repeated id keeps its last place, and the sort
        // applies within one page only.
        repository.api.getPosts("posts", repository.headers(), params)
            .sortedWith(PostIndexComparator(LinkedHashMap(ids.withIndex().associate { it.value to it.index })))
    }
}
