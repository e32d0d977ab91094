/*
 * Checks ViewModelFactory: each listed ViewModel class must be built as exactly that class, and
 * where the class has a getRepository getter, it must hand back the very repository the factory
 * got. The repository type is taken from that getter's return type, or SettingsRepository when
 * there is no getter, and is built by reflection on its ApiInterface constructor. A second test
 * checks that an unlisted class and a repository of the wrong type are refused, each with its own
 * exception.
 */
package factory

import androidx.lifecycle.ViewModel
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.RemoteDataSource
import base.BaseRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.HomeRepository
import repository.SettingsRepository
import viewmodel.*

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    // A ViewModel absent from the factory's list.
    private class Unlisted : ViewModel()

    private val api = RemoteDataSource().buildApi(ApiInterface::class.java)

    @Test
    fun createsEachListedViewModelOnTheGivenRepository() {
        val models = listOf(GettingStartedViewModel::class, MyAppsViewModel::class, MenuViewModel::class,
            PageListViewModel::class, PostListViewModel::class, LoginViewModel::class, ForgotPasswordViewModel::class,
            ProfileViewModel::class, SettingsViewModel::class, DetailsViewModel::class, WebviewViewModel::class,
            CustomPageViewModel::class, HomeViewModel::class, CategoryViewModel::class, ProductDetailsViewModel::class,
            ProductListViewModel::class, ProductCategoryViewModel::class, ReviewsViewModel::class, BillingViewModel::class,
            ShippingViewModel::class, CartViewModel::class, ApplyCouponViewModel::class, RewardsViewModel::class,
            FieldEditorViewModel::class, AddressViewModel::class, AdditionalFieldViewModel::class, PaymentsViewModel::class,
            MyOrdersViewModel::class, ProductFilterViewModel::class, DefaultErrorViewModel::class, BookmarkViewModel::class)
        for (model in models.map { it.java }) {
            // Kotlin's repository property shows up as the public getter getRepository; its
            // declared return type names the repository class to build.
            val getter = model.methods.firstOrNull { it.name == "getRepository" }
            val repository = (getter?.returnType ?: SettingsRepository::class.java)
                .getConstructor(ApiInterface::class.java).newInstance(api) as BaseRepository
            val created = ViewModelFactory(repository, RuntimeEnvironment.getApplication()).create(model)
            assertEquals(model, created.javaClass)
            getter?.let { assertSame(repository, it.invoke(created)) }
        }
        /**
         * With a null application, PaymentsViewModel must still be built and its two LiveData
         * properties read without throwing.
         */
        assertSame(PaymentsViewModel::class.java, ViewModelFactory(repository.PaymentsRepository(api), null)
            .create(PaymentsViewModel::class.java).apply { paymentsLiveData; errorLiveData }.javaClass)
    }

    @Test
    fun refusesAnUnlistedClassAndARepositoryOfTheWrongKind() {
        val factory = ViewModelFactory(HomeRepository(api), null)
        // An unlisted class gives IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.create(Unlisted::class.java) }
        assertThrows(ClassCastException::class.java) { factory.create(CartViewModel::class.java) }
        // CustomSearchViewModel is not in the list above, yet a HomeRepository gives it
        // ClassCastException, not IllegalArgumentException.
        assertThrows(ClassCastException::class.java) { factory.create(CustomSearchViewModel::class.java) }
    }
}
