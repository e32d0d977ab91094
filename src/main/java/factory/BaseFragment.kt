package factory

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.RemoteDataSource
import base.BaseRepository

/**
 * A screen with its binding and its view model, which ViewModelFactory creates on the repository
 * that createViewModel gives.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, Repository : BaseRepository> : Fragment() {
    val remoteDataSource = RemoteDataSource()

    @get:JvmName("getBinding")
    lateinit var mBinding: B

    lateinit var viewModel: VM

    open fun getApplication(): Application = requireActivity().application

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun createViewModel(): BaseRepository

    abstract fun getViewModelClass(): Class<VM>

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(inflater, container) as B
        viewModel = ViewModelProvider(this, ViewModelFactory(createViewModel(), getApplication()))[getViewModelClass()]
        return mBinding.root
    }
}

/** The store's api, for a screen that makes its repository itself. */
fun storeApi(): ApiInterface = RemoteDataSource().buildApi(ApiInterface::class.java)

/** The view model ViewModelFactory creates on repository, for a screen without a binding. */
fun <VM : ViewModel> Fragment.viewModelOf(type: Class<VM>, repository: BaseRepository): VM =
    ViewModelProvider(this, ViewModelFactory(repository, requireActivity().application))[type]

/** A screen drawn by a Compose body of the callbacks, such as ComposeContentLambda. */
fun Fragment.composeView(content: (Composer, Int) -> Any?) =
    ComposeView(requireContext()).apply { setContent { content(currentComposer, 0) } }
