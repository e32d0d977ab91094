/*
 * Shows posts in a paged view whose layout toggles between grid and list. BaseFragment's
 * onCreateView inflates the binding and builds PostListViewModel on the PostListRepository that
 * createViewModel makes from the remote data source's api. onViewCreated then starts collecting
 * the view model's paged posts and wires the toggle. Each toggle flips grid and starts a new
 * collection with PagingDataCollector given mode 0 for grid or 1 for list. Because posts builds a
 * new pager each time, paging starts again from page 1.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.databinding.FragmentCustomPostComposeListBinding
import app.dejacinth.android.network.ApiInterface
import base.BaseRepository
import factory.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.PostListRepository
import viewmodel.PostListViewModel

/** The posts screen: the store's posts, or those of its "post_ids" argument in that order, in a grid or, toggled, a list. */
class ViewBindingHolder : BaseFragment<PostListViewModel, FragmentCustomPostComposeListBinding, PostListRepository>() {
    companion object {
        /**
         * The ids go in as the "post_ids" argument. An empty array shows all posts, as does a
         * screen made without arguments.
         */
        fun newInstance(postIds: LongArray) = ViewBindingHolder().apply { arguments = bundleOf("post_ids" to postIds) }
    }

    private var grid = true
    /**
     * This holds the running collection, so showPosts can cancel it before starting another. It is
     * null until the first showPosts.
     */
    private var collecting: Job? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentCustomPostComposeListBinding.inflate(inflater, container, false)

    /**
     * This returns the repository, not a view model; BaseFragment passes it to ViewModelFactory.
     */
    override fun createViewModel(): BaseRepository = PostListRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = PostListViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPosts()
        mBinding.layoutToggle.setOnClickListener {
            grid = !grid
            showPosts()
        }
    }

    private fun showPosts() {
        // Cancelling first keeps the old collection from feeding the view alongside the new one
        // after a toggle.
        collecting?.cancel()
        val ids = arguments?.getLongArray("post_ids")?.toList().orEmpty()
        // The collection is tied to the view's lifecycle, so it stops when the view is destroyed,
        // even if the fragment lives on.
        collecting = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.posts(ids).collect(PagingDataCollector(this@ViewBindingHolder, if (grid) 0 else 1))
        }
    }
}
