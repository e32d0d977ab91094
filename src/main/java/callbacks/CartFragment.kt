/*
 * Shows the cart screen. When the view is created, it sets up the title-bar buttons and adds one
 * text line for each item in the shared Checkout.cart. It also wires the checkout button to open
 * the billing details screen. BaseFragment's type parameters fix the view model and repository
 * types, and createViewModel supplies a CartRepository built on the remote data source's API.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.databinding.FragmentCartBinding
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.ui.activities.MainActivity
import base.BaseRepository
import config.Checkout
import factory.BaseFragment
import repository.CartRepository
import viewmodel.CartViewModel

/** The cart's products, its title-bar buttons and the way to checkout; "hide_profile" leaves out the profile button. */
class CartFragment : BaseFragment<CartViewModel, FragmentCartBinding, CartRepository>() {
    companion object {
        fun newInstance(hideProfile: Boolean) = CartFragment().apply { arguments = bundleOf("hide_profile" to hideProfile) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentCartBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseRepository = CartRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = CartViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both give false, so the profile button shows
        // unless newInstance asked to hide it.
        RightButtonsUpdater(this, arguments?.getBoolean("hide_profile") ?: false).invoke(Unit)
        // The lines are read from Checkout.cart once, when the view is made; items added later
        // show only after the view is built again.
        Checkout.cart.forEach { mBinding.lines.addView(TextView(requireContext()).apply { text = "${it.name} ${it.price}" }) }
        mBinding.checkout.setOnClickListener { (requireActivity() as MainActivity).open(BillingDetailsFragmentCompose()) }
    }
}
