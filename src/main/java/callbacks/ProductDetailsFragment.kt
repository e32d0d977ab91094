/*
 * Shows a product in a compose view. On the first view it loads the product's details and
 * attributes, and each attribute draws a row of option buttons. choose records one option per
 * attribute in chosen; once every attribute has one, it asks the view model for the matching
 * product, which replaces product and redraws the screen. valueContent and attributeContent open
 * and close a restart group and register ValueAttributeComposable to redraw them. The add-to-cart
 * button puts the shown product in Checkout.cart.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import app.dejacinth.android.network.models.asyncDashboard.Attribute
import app.dejacinth.android.network.models.asyncDashboard.Value
import app.dejacinth.android.ui.activities.MainActivity
import config.Checkout
import factory.launchStoreCall
import factory.storeApi
import factory.viewModelOf
import repository.ProductDetailsRepository
import viewmodel.ProductDetailsViewModel

/** A product: its values and attributes; choosing an option of each shows the matching product, which can go in the cart. */
class ProductDetailsFragment : Fragment() {
    companion object {
        fun newInstance(productId: Long) = ProductDetailsFragment().apply { arguments = bundleOf("product_id" to productId) }
    }

    private val viewModel by lazy { viewModelOf(ProductDetailsViewModel::class.java, ProductDetailsRepository(storeApi())) }
    /**
     * The id is read from the arguments on each use; this throws when the fragment has no
     * arguments and gives 0 when product_id is missing.
     */
    private val productId get() = requireArguments().getLong("product_id")
    private var product by mutableStateOf<Value?>(null)
    private var attributes by mutableStateOf(emptyList<Attribute>())
    /**
     * Maps each attribute name to its chosen option. A second choice for the same attribute
     * replaces the first, so the map's size counts the attributes that have a choice.
     */
    private val chosen = mutableStateMapOf<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                // Nothing is drawn until the details arrive. product is state, so its first value
                // triggers a recomposition.
                val shown = product ?: return@setContent
                Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
                    ValueAttributeContent(this@ProductDetailsFragment, shown, 0).invoke(currentComposer, 0)
                    // attributes is set only from the first details, and newProduct does not
                    // change it, so the option rows stay after a match is loaded.
                    attributes.forEach { ValueAttributeContent(this@ProductDetailsFragment, it, 1).invoke(currentComposer, 0) }
                    Button({
                        // The product is added as it is currently shown, so after options are
                        // chosen it is the matching product, not the one first loaded.
                        Checkout.cart.add(shown)
                        Toast.makeText(requireContext(), R.string.added_to_cart, Toast.LENGTH_SHORT).show()
                    }) { Text(stringResource(R.string.add_to_cart)) }
                    TextButton({ (requireActivity() as MainActivity).open(ReviewRatingSection.newInstance(productId)) }) {
                        Text(stringResource(R.string.reviews))
                    }
                }
            }
            // Back from reviews the product shown stays, with the options chosen for it.
            if (product == null) launchStoreCall {
                product = viewModel.details(productId)
                attributes = product?.attributes.orEmpty()
            }
        }

    private fun choose(attribute: String, option: String) {
        chosen[attribute] = option
        // With attributes colour and size, choosing a colour gives 1 of 2 and no call; choosing a
        // size then gives 2 of 2 and calls newProduct. Changing a choice later calls again, since
        // the size stays 2.
        if (chosen.size == attributes.size) launchStoreCall { product = viewModel.newProduct(productId, chosen.toMap()) }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun valueContent(value: Value) {
        currentComposer.startRestartGroup(-1130000005)
        Text(value.name)
        Text(value.price)
        // endRestartGroup gives null when nothing read in the group can change. Otherwise
        // updateScope stores ValueAttributeComposable as the way to redraw this value alone.
        currentComposer.endRestartGroup()?.updateScope(ValueAttributeComposable(this, value, 0, 0) as (Composer, Int) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun attributeContent(attribute: Attribute) {
        currentComposer.startRestartGroup(-1130000006)
        Text(attribute.name)
        Row {
            attribute.options.forEach { option ->
                TextButton({ choose(attribute.name, option) }) { Text(if (chosen[attribute.name] == option) "[$option]" else option) }
            }
        }
        // chosen is read inside the group, so a new choice redraws this attribute's row, with its
        // bracketed option, through the registered scope.
        currentComposer.endRestartGroup()?.updateScope(ValueAttributeComposable(this, attribute, 0, 1) as (Composer, Int) -> Unit)
    }
}
