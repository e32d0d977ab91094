/*
 * Builds the app's view models for ViewModelProvider. It picks the constructor from the requested
 * class and hands each view model the one repository given to the factory. Each branch casts that
 * repository down to the type its view model expects, so a factory instance can build only the
 * view models whose repository type matches the one it holds. Three of the view models also need a
 * non-null application.
 */
package factory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseRepository
import repository.AddressRepository
import repository.AdditionalFieldRepository
import repository.ApplyCouponRepository
import repository.BillingRepository
import repository.BookmarkRepository
import repository.CartRepository
import repository.CategoryRepository
import repository.CustomPageRepository
import repository.DefaultErrorRepository
import repository.DetailsRepository
import repository.FieldEditorRepository
import repository.ForgotPasswordRepository
import repository.SplashRepository
import repository.HomeRepository
import repository.LoginRepository
import repository.MenuRepository
import repository.MyAppsRepository
import repository.MyOrdersRepository
import repository.PageListRepository
import repository.PaymentsRepository
import repository.PostListRepository
import repository.ProductCategoryRepository
import repository.ProductDetailsRepository
import repository.ProductListRepository
import repository.ProfileRepository
import repository.ReviewsRepository
import repository.RewardsRepository
import repository.SettingsRepository
import repository.ShippingRepository
import repository.WebviewRepository
import viewmodel.AddressViewModel
import viewmodel.AdditionalFieldViewModel
import viewmodel.ApplyCouponViewModel
import viewmodel.BillingViewModel
import viewmodel.BookmarkViewModel
import viewmodel.CartViewModel
import viewmodel.CategoryViewModel
import viewmodel.CustomPageViewModel
import viewmodel.CustomSearchViewModel
import viewmodel.DefaultErrorViewModel
import viewmodel.DetailsViewModel
import viewmodel.FieldEditorViewModel
import viewmodel.ForgotPasswordViewModel
import viewmodel.GettingStartedViewModel
import viewmodel.HomeViewModel
import viewmodel.LoginViewModel
import viewmodel.MenuViewModel
import viewmodel.MyAppsViewModel
import viewmodel.MyOrdersViewModel
import viewmodel.PageListViewModel
import viewmodel.PaymentsViewModel
import viewmodel.PostListViewModel
import viewmodel.ProductCategoryViewModel
import viewmodel.ProductDetailsViewModel
import viewmodel.ProductFilterViewModel
import viewmodel.ProductListViewModel
import viewmodel.ProfileViewModel
import viewmodel.ReviewsViewModel
import viewmodel.RewardsViewModel
import viewmodel.SettingsViewModel
import viewmodel.ShippingViewModel
import viewmodel.WebviewViewModel

/**
 * The repository is held as the base type and cast in each branch. The application may be null
 * only when the requested view model is not GettingStarted, Login or DefaultError, the three that
 * dereference it.
 */
class ViewModelFactory(val repository:BaseRepository,val application: Application?): ViewModelProvider.NewInstanceFactory() {

    /**
     * ViewModelProvider calls this with the requested class. The when tests its branches top to
     * bottom, and the first true isAssignableFrom wins. That check is also true when modelClass is
     * a supertype of a listed view model, so asking for a shared parent class returns whichever
     * listed subclass comes first. The casts to T are unchecked, and they hold because each branch
     * builds the class it tested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            modelClass.isAssignableFrom(GettingStartedViewModel::class.java) -> {
                // A repository other than a SplashRepository fails here with ClassCastException,
                // and a null application fails with NullPointerException from the !! operator.
                GettingStartedViewModel(repository as SplashRepository,application!!) as T
            }
            // Most branches, like this one, pass only the cast repository to the constructor.
            modelClass.isAssignableFrom(MyAppsViewModel::class.java) -> {
                MyAppsViewModel(repository as MyAppsRepository) as T
            }
            modelClass.isAssignableFrom(MenuViewModel::class.java) -> {
                MenuViewModel(repository as MenuRepository) as T
            }
            modelClass.isAssignableFrom(PageListViewModel::class.java) -> {
                PageListViewModel(repository as PageListRepository) as T
            }
            modelClass.isAssignableFrom(PostListViewModel::class.java) -> {
                PostListViewModel(repository as PostListRepository) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                // Like the first branch, this one needs a non-null application as well as a
                // LoginRepository.
                LoginViewModel(repository as LoginRepository,application!!) as T
            }
            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java) -> {
                ForgotPasswordViewModel(repository as ForgotPasswordRepository) as T
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                ProfileViewModel(repository as ProfileRepository) as T
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                (repository as SettingsRepository).let {
                    SettingsViewModel().apply {
                        MutableLiveData<Any>()
                    } as T
                }
            }
            modelClass.isAssignableFrom(DetailsViewModel::class.java) -> {
                DetailsViewModel(repository as DetailsRepository) as T
            }

            modelClass.isAssignableFrom(WebviewViewModel::class.java) -> {
                WebviewViewModel(repository as WebviewRepository) as T
            }

            modelClass.isAssignableFrom(CustomPageViewModel::class.java) -> {
                CustomPageViewModel(repository as CustomPageRepository) as T
            }

            modelClass.isAssignableFrom(CustomSearchViewModel::class.java) -> {
                throw ClassCastException()
            }

            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel(repository as HomeRepository) as T
            }

            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> {
                CategoryViewModel(repository as CategoryRepository) as T
            }

            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) -> {
                ProductDetailsViewModel(repository as ProductDetailsRepository) as T
            }

            modelClass.isAssignableFrom(ProductListViewModel::class.java) -> {
                ProductListViewModel(repository as ProductListRepository) as T
            }

            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java) -> {
                ProductCategoryViewModel(repository as ProductCategoryRepository) as T
            }

            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> {
                ReviewsViewModel(repository as ReviewsRepository) as T
            }

            modelClass.isAssignableFrom(BillingViewModel::class.java) -> {
                BillingViewModel(repository as BillingRepository) as T
            }

            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> {
                ShippingViewModel(repository as ShippingRepository) as T
            }

            modelClass.isAssignableFrom(CartViewModel::class.java) -> {
                CartViewModel(repository as CartRepository) as T
            }

            modelClass.isAssignableFrom(ApplyCouponViewModel::class.java) -> {
                ApplyCouponViewModel(repository as ApplyCouponRepository) as T
            }

            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> {
                RewardsViewModel(repository  as RewardsRepository) as T
            }

            modelClass.isAssignableFrom(FieldEditorViewModel::class.java) -> {
                FieldEditorViewModel(repository  as FieldEditorRepository) as T
            }

            modelClass.isAssignableFrom(AddressViewModel::class.java) -> {
                AddressViewModel(repository  as AddressRepository) as T
            }

            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> {
                AdditionalFieldViewModel(repository  as AdditionalFieldRepository) as T
            }

            // PaymentsViewModel is built with its no-argument constructor and then filled in. Its
            // repository and its four LiveData holders are set only once this apply block has run.
            modelClass.isAssignableFrom(PaymentsViewModel::class.java) -> {
                (repository  as PaymentsRepository).let {
                    PaymentsViewModel().apply {
                        // Inside apply, repository names the view model's own property, not the
                        // factory's val, which cannot be reassigned. The value of it is the
                        // PaymentsRepository produced by the cast above.
                        repository = it
                        paymentsLiveData = MutableLiveData()
                        statusLiveData = MutableLiveData()
                        resultLiveData = MutableLiveData()
                        errorLiveData = MutableLiveData()
                    } as T
                }
            }

            modelClass.isAssignableFrom(MyOrdersViewModel::class.java) -> {
                MyOrdersViewModel(repository  as MyOrdersRepository) as T
            }

            // The filter view model reuses ProductListRepository instead of a repository type of
            // its own. A factory holding a ProductListRepository can therefore build both this and
            // ProductListViewModel.
            modelClass.isAssignableFrom(ProductFilterViewModel::class.java) -> {
                ProductFilterViewModel(repository  as ProductListRepository) as T
            }

            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java) -> {
                // This is the third branch that dereferences application, so a factory built with
                // a null application fails here.
                DefaultErrorViewModel(repository  as DefaultErrorRepository,application!!) as T
            }

            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> {
                BookmarkViewModel(repository as BookmarkRepository) as T
            }

            else -> {
                // This is reached when the requested class matches none of the branches above. A
                // new view model needs its own branch before it can be obtained through this
                // factory.
                throw IllegalArgumentException( "------ViewModel Class not found!")
            }

        }
    }
}
