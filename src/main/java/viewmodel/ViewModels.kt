package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.*

// The view models ViewModelFactory creates, each on the repository it is given.

class GettingStartedViewModel(val repository: SplashRepository, application: Application) : AndroidViewModel(application)

class LoginViewModel(val repository: LoginRepository, application: Application) : AndroidViewModel(application)

class DefaultErrorViewModel(val repository: DefaultErrorRepository, application: Application) : AndroidViewModel(application) {
    suspend fun appSettings() = GetAppSettingsCall(repository, "app-settings")()

    suspend fun defaultData() = GetDefaultDataCall(repository, "default-data")()

    suspend fun dashboard() = GetAsyncDashboardCall(repository, "dashboard")()
}

class SettingsViewModel : ViewModel()

class CustomSearchViewModel : ViewModel()

class ProductFilterViewModel(val repository: ProductListRepository) : ViewModel()

class PaymentsViewModel : ViewModel() {
    lateinit var repository: PaymentsRepository
    lateinit var paymentsLiveData: MutableLiveData<Any>
    lateinit var statusLiveData: MutableLiveData<Any>
    lateinit var resultLiveData: MutableLiveData<Any>
    lateinit var errorLiveData: MutableLiveData<Any>
}

class AddressViewModel(val repository: AddressRepository) : ViewModel()

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel()

class ApplyCouponViewModel(val repository: ApplyCouponRepository) : ViewModel()

class BillingViewModel(val repository: BillingRepository) : ViewModel()

class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel()

class CartViewModel(val repository: CartRepository) : ViewModel()

class CategoryViewModel(val repository: CategoryRepository) : ViewModel()

class CustomPageViewModel(val repository: CustomPageRepository) : ViewModel()

class DetailsViewModel(val repository: DetailsRepository) : ViewModel()

class FieldEditorViewModel(val repository: FieldEditorRepository) : ViewModel()

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel()

class HomeViewModel(val repository: HomeRepository) : ViewModel()

class MenuViewModel(val repository: MenuRepository) : ViewModel()

class MyAppsViewModel(val repository: MyAppsRepository) : ViewModel()

class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel()

class PageListViewModel(val repository: PageListRepository) : ViewModel()

class PostListViewModel(val repository: PostListRepository) : ViewModel()

class ProductCategoryViewModel(val repository: ProductCategoryRepository) : ViewModel()

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel()

class ProductListViewModel(val repository: ProductListRepository) : ViewModel()

class ProfileViewModel(val repository: ProfileRepository) : ViewModel()

class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel()

class RewardsViewModel(val repository: RewardsRepository) : ViewModel()

class ShippingViewModel(val repository: ShippingRepository) : ViewModel()

class WebviewViewModel(val repository: WebviewRepository) : ViewModel()
