/*
 * Shows pages of one type. onViewCreated reads page_type into pageType, asks the view model to
 * load it, and sets the compose content with selector 1. The refresh button loads the same type
 * again and sets the content anew with selector 0. pageType is kept in a field so that refresh
 * reuses the value read when the view was created.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.databinding.FragmentPageListComposeBinding
import app.dejacinth.android.network.ApiInterface
import base.BaseRepository
import factory.BaseFragment
import repository.PageListRepository
import viewmodel.PageListViewModel

/** The store's pages of the type its "page_type" argument names; refresh loads them anew. */
class PageListComposeFragment : BaseFragment<PageListViewModel, FragmentPageListComposeBinding, PageListRepository>() {
    companion object {
        fun newInstance(pageType: String) = PageListComposeFragment().apply { arguments = bundleOf("page_type" to pageType) }
    }

    @JvmField
    var pageType: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentPageListComposeBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseRepository = PageListRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = PageListViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key gives null, which is passed on to load as it is.
        pageType = arguments?.getString("page_type")
        viewModel.load(pageType)
        mBinding.amsPageListView.setContent { PageListContentLambda(this, 1).invoke(currentComposer, 0) }
        mBinding.refresh.setOnClickListener { onRefreshButtonClick() }
    }

    fun onRefreshButtonClick() {
        viewModel.load(pageType)
        // Refresh follows the same order as onViewCreated, load first and then content, but passes
        // selector 0 instead of 1.
        mBinding.amsPageListView.setContent { PageListContentLambda(this, 0).invoke(currentComposer, 0) }
    }
}
