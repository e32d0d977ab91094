/*
 * Shows the store's shipping methods as a titled column of buttons and, on a tap, opens the
 * payment screen for the chosen method's id. onCreateView returns a ComposeView whose body is
 * ComposeContentLambda made with this fragment and kind 6, and it starts the store call that
 * fetches the methods. When that call returns, the methods state changes and Compose redraws. If
 * the call fails with a network or HTTP error, launchStoreCall shows a toast and the list stays
 * empty.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import app.dejacinth.android.network.models.ShippingMethod
import app.dejacinth.android.ui.activities.MainActivity
import factory.composeView
import factory.launchStoreCall
import factory.storeApi
import factory.viewModelOf
import repository.ShippingRepository
import viewmodel.ShippingViewModel

/** The store's shipping methods; choosing one leads to payment. */
class ShippingMethodFragment : Fragment() {
    /**
     * This is Compose state, so writing it from the store call recomposes whatever reads it. It
     * starts empty, so only the title shows until the call returns.
     */
    private var methods by mutableStateOf(emptyList<ShippingMethod>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView(ComposeContentLambda(this, 6)).also {
            // This runs in the fragment's lifecycleScope. launchStoreCall rethrows any exception
            // other than IOException and HttpException.
            launchStoreCall { methods = viewModelOf(ShippingViewModel::class.java, ShippingRepository(storeApi())).methods() }
        }

    @Composable
    fun shippingMethodsContent() {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.shipping_method))
            // There is one button per method, in the order the server returns them. Each tap casts
            // the activity to MainActivity, so this fragment must be hosted by one.
            methods.forEach { method ->
                TextButton({ (requireActivity() as MainActivity).open(PaymentMethodFragment.newInstance(method.id)) }) {
                    // The label is the title and the cost joined by a space: title "Flat rate"
                    // with cost "5" gives "Flat rate 5".
                    Text("${method.title} ${method.cost}")
                }
            }
        }
    }
}
