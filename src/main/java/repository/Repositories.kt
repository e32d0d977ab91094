/*
 * Declares one repository type per screen, each a BaseRepository holding the ApiInterface its view
 * model's calls go through. A screen builds one on storeApi() or on its remote data source's api
 * and hands it to ViewModelFactory or viewModelOf, which give it to the view model. View models
 * then reach the server through repository.api with the headers the repository gives. None of
 * these classes adds members of its own, so anything beyond the api comes from BaseRepository.
 */
package repository

import app.dejacinth.android.network.ApiInterface
import base.BaseRepository

// The repositories ViewModelFactory hands to its view models; each carries the api its calls use.

class AddressRepository(val api: ApiInterface) : BaseRepository()

/**
 * The types differ only in name; the type decides which view model accepts it. For example,
 * ShippingViewModel's constructor takes only a ShippingRepository.
 */
class AdditionalFieldRepository(val api: ApiInterface) : BaseRepository()

class ApplyCouponRepository(val api: ApiInterface) : BaseRepository()

class BillingRepository(val api: ApiInterface) : BaseRepository()

class BookmarkRepository(val api: ApiInterface) : BaseRepository()

class CartRepository(val api: ApiInterface) : BaseRepository()

class CategoryRepository(val api: ApiInterface) : BaseRepository()

class CustomPageRepository(val api: ApiInterface) : BaseRepository()

class DetailsRepository(val api: ApiInterface) : BaseRepository()

class FieldEditorRepository(val api: ApiInterface) : BaseRepository()

class ForgotPasswordRepository(val api: ApiInterface) : BaseRepository()

class HomeRepository(val api: ApiInterface) : BaseRepository()

class LoginRepository(val api: ApiInterface) : BaseRepository()

class MenuRepository(val api: ApiInterface) : BaseRepository()

class MyAppsRepository(val api: ApiInterface) : BaseRepository()

class MyOrdersRepository(val api: ApiInterface) : BaseRepository()

class PageListRepository(val api: ApiInterface) : BaseRepository()

/**
 * PaymentsViewModel receives this through a lateinit field rather than its constructor. Its pay
 * call wraps the same api in a new ProductDetailsRepository.
 */
class PaymentsRepository(val api: ApiInterface) : BaseRepository()

/**
 * ViewBindingHolder builds this on its remote data source's api, and PostListViewModel pages posts
 * through it.
 */
class PostListRepository(val api: ApiInterface) : BaseRepository()

class ProductCategoryRepository(val api: ApiInterface) : BaseRepository()

class ProductDetailsRepository(val api: ApiInterface) : BaseRepository()

class ProductListRepository(val api: ApiInterface) : BaseRepository()

class ProfileRepository(val api: ApiInterface) : BaseRepository()

class ReviewsRepository(val api: ApiInterface) : BaseRepository()

class RewardsRepository(val api: ApiInterface) : BaseRepository()

class SettingsRepository(val api: ApiInterface) : BaseRepository()

/**
 * ShippingMethodFragment builds this on storeApi() for ShippingViewModel.
 */
class ShippingRepository(val api: ApiInterface) : BaseRepository()

class SplashRepository(val api: ApiInterface) : BaseRepository()

class WebviewRepository(val api: ApiInterface) : BaseRepository()

/** GettingStartedFragment's name for the splash repository. */
typealias GettingStartedPresenter = SplashRepository
