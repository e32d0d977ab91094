package factory

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.RemoteDataSource
import base.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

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

/** Runs a screen's store calls; when the store can't be reached or refuses a call, the screen says so and goes no further. */
fun Fragment.launchStoreCall(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch {
    try {
        block()
    } catch (e: Exception) {
        if (e !is IOException && e !is HttpException) throw e
        Toast.makeText(requireContext(), R.string.store_call_failed, Toast.LENGTH_SHORT).show()
    }
}

/** A screen drawn by a Compose body of the callbacks, such as ComposeContentLambda. */
fun Fragment.composeView(content: (Composer, Int) -> Any?) = requireContext().composeView(content)

fun Context.composeView(content: (Composer, Int) -> Any?) = ComposeView(this).apply { setContent { content(currentComposer, 0) } }
