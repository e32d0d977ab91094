/*
 * Builds the home screen. A shimmer compose view shows placeholder rows until launchStoreCall gets
 * the dashboard from the view model; then the shimmer hides and each dashboard value becomes an
 * inflated product item. Each item shows its name and price in compose, opens product details on
 * click, loads its image in lifecycleScope, and has a heart that adds the product to the wishlist
 * and redraws from the returned list. loadImage fetches an image's bytes and decodes them for a
 * callback, and shimmerContent draws the placeholder rows.
 */
package callbacks

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import app.dejacinth.android.databinding.FragmentHomeBinding
import app.dejacinth.android.databinding.ItemProductBinding
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.models.asyncDashboard.Value
import app.dejacinth.android.network.models.wishlist.AddWishList
import app.dejacinth.android.ui.activities.MainActivity
import base.BaseRepository
import config.User
import factory.BaseFragment
import factory.launchStoreCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.AddWishListCall
import repository.HomeRepository
import repository.ProductDetailsRepository
import viewmodel.HomeViewModel

/** The main screen's first: a shimmer while the dashboard loads, then its products. */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding, HomeRepository>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseRepository = HomeRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.shimmer.setContent { ComposeContentLambda(this, 2).invoke(currentComposer, 0) }
        launchStoreCall {
            val products = viewModel.dashboard().values
            // The shimmer hides only after dashboard() returns, and before any product item is
            // added.
            mBinding.shimmer.visibility = View.GONE
            products.forEach(::showProduct)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showProduct(product: Value) {
        val item = ItemProductBinding.inflate(layoutInflater, mBinding.products)
        item.info.setContent {
            Column(Modifier.padding(8.dp)) {
                Text(product.name)
                Text(product.price)
            }
        }
        // Posting to item.root's message queue makes MinHeightRunnable run later on the main
        // thread, not during inflation.
        item.root.post(MinHeightRunnable(item.info, item.root, 0))
        item.root.setOnClickListener { (requireActivity() as MainActivity).open(ProductDetailsFragment.newInstance(product.id)) }
        // The image load runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = ImageLoadSuspendLambda(this, product, item.image, item.root, null) as suspend CoroutineScope.() -> Unit)
        DrawableSetter(item.heart, this, 1).invoke(true)
        item.heart.setOnClickListener {
            launchStoreCall {
                // A second repository is built over the same API as this fragment's repository,
                // just for the wishlist call.
                val repository = ProductDetailsRepository(viewModel.repository.api)
                // AddWishListCall is invoked at once, and the list it returns is searched for this
                // product's id.
                val wishlist = AddWishListCall(repository, "wishlist", User.token(requireContext()), AddWishList(product.id))()
                // The heart is redrawn with variant 0 from whether the product is in the returned
                // wishlist, so it follows the server's answer and not the tap alone.
                DrawableSetter(item.heart, this@HomeFragment, 0).invoke(product.id in wishlist)
            }
        }
    }

    /** Fetches the image of the product with id from the store server and hands it to callback. */
    fun loadImage(id: String, callback: ImageLoadCallback) {
        launchStoreCall {
            // The path is built from id, so id "42" asks for images/42.png. The whole body is read
            // into memory before decoding.
            val bytes = viewModel.repository.api.getImage("images/$id.png").bytes()
            // decodeByteArray gives null for bytes that are not an image, and the callback
            // receives that null.
            callback.invoke(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }

    @Composable
    fun shimmerContent() {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.loading_products))
            // Three fixed grey rows stand in for products while loading; the count does not follow
            // the dashboard's size.
            repeat(3) { Box(Modifier.padding(vertical = 8.dp).fillMaxWidth().height(72.dp).background(Color.LightGray)) }
        }
    }
}
