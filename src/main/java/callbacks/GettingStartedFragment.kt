/*
 * Shows a getting-started screen on top of BaseFragment, which takes its binding from
 * inflateBinding, its repository from createViewModel and its view model type from
 * getViewModelClass. Once the view exists, the continue button and the skip text each get a
 * GettingStartedClickListener holding this fragment, the two differing only in the integer passed.
 */
package callbacks

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.dejacinth.android.databinding.FragmentGettingStartedBinding
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.ui.activities.AuthActivity
import base.BaseRepository
import factory.BaseFragment
import repository.GettingStartedPresenter
import viewmodel.GettingStartedViewModel

class GettingStartedFragment : BaseFragment<GettingStartedViewModel, FragmentGettingStartedBinding,
        GettingStartedPresenter>() {
    override fun getApplication(): Application = requireActivity().application

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Passing false leaves attaching the view to the fragment system, which adds it to the
        // container itself.
        return FragmentGettingStartedBinding.inflate(inflater, container, false)
    }

    /**
     * Despite the name, this returns a repository: a presenter over an ApiInterface built by
     * remoteDataSource.
     */
    override fun createViewModel(): BaseRepository {
        return GettingStartedPresenter(
            remoteDataSource.buildApi(
                ApiInterface::class.java
            )
        )
    }

    override fun getViewModelClass(): Class<GettingStartedViewModel> =
        GettingStartedViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnContinue.setOnClickListener(GettingStartedClickListener(this, 0))

        mBinding.tvSkip.setOnClickListener(GettingStartedClickListener(this, 1))

        // Hide the host screen's all-apps image while this step is shown
        if (requireActivity() is AuthActivity) {
            (requireActivity() as AuthActivity).mBinding.imgAllApps.visibility = View.GONE
        }
    }
}
