/*
 * Lists payment methods and places the order. onViewCreated starts the load and observes three
 * LiveData. methods feeds the compose list, and a tap sends the cart's ids, Checkout.billing, the
 * shipping-method argument and the chosen method id to pay. A non-null result clears the cart and
 * opens my orders; errors show as toasts.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import app.dejacinth.android.network.models.PaymentMethod
import app.dejacinth.android.ui.activities.MainActivity
import config.Checkout
import config.User
import factory.composeView
import factory.storeApi
import factory.viewModelOf
import repository.PaymentsRepository
import viewmodel.PaymentsViewModel

/** The store's payment methods; paying with one places the order, then my orders shows it. */
class PaymentMethodFragment : Fragment() {
    companion object {
        fun newInstance(shippingMethod: String) = PaymentMethodFragment().apply { arguments = bundleOf("shipping_method" to shippingMethod) }
    }

    /**
     * This is Compose state, so each new list from paymentsLiveData redraws the buttons; it stays
     * empty until the first list arrives.
     */
    private var methods by mutableStateOf(emptyList<PaymentMethod>())
    /**
     * The view model is built lazily, on first use in onViewCreated, when the fragment is already
     * attached.
     */
    private val viewModel by lazy { viewModelOf(PaymentsViewModel::class.java, PaymentsRepository(storeApi())) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView(ComposeContentLambda(this, 5))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // load is called before the observers attach. LiveData hands each observer its latest
        // value when the observer starts, so an early answer is not lost.
        viewModel.load()
        viewModel.paymentsLiveData.observe(viewLifecycleOwner) { methods = it }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // A placed order is handled once: back from my orders shows this screen, not the order again.
            it ?: return@observe
            viewModel.resultLiveData.value = null
            // The cart is cleared before my orders opens, so the next visit to the cart starts
            // empty.
            Checkout.cart.clear()
            (requireActivity() as MainActivity).open(MyOrdersFragment())
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    @Composable
    fun paymentMethodsContent() {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.payment_method))
            methods.forEach { method ->
                TextButton({ pay(method.id) }) { Text(method.title) }
            }
        }
    }

    /**
     * The !! throws when the fragment was made without newInstance's shipping_method. A cart
     * holding items with ids 7 and 9 sends line_items [7, 9].
     */
    private fun pay(method: String) = viewModel.pay(User.token(requireContext()), hashMapOf(
        "line_items" to Checkout.cart.map { it.id },
        "billing" to Checkout.billing,
        "shipping_method" to requireArguments().getString("shipping_method")!!,
        "payment_method" to method))
}
