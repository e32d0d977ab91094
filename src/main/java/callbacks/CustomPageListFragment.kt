/*
 * Hosts the custom-page list. BaseFragment inflates FragmentCustomPageListBinding and builds a
 * CustomPageViewModel over a CustomPageRepository on the remote API. Then onViewCreated gives the
 * page-list compose view its content.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.databinding.FragmentCustomPageListBinding
import app.dejacinth.android.network.ApiInterface
import base.BaseRepository
import factory.BaseFragment
import repository.CustomPageRepository
import viewmodel.CustomPageViewModel

/** The store's custom pages, paged in by the page-list view as it scrolls. */
class CustomPageListFragment : BaseFragment<CustomPageViewModel, FragmentCustomPageListBinding, CustomPageRepository>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentCustomPageListBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseRepository = CustomPageRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = CustomPageViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ComposeContentLambda gets this fragment and a number that differs per screen here: 1 for
        // this list, 2 for home, 3 for my orders, 4 for a new review and 5 for payment methods.
        mBinding.amsPageListView.setContent { ComposeContentLambda(this, 1).invoke(currentComposer, 0) }
    }
}
