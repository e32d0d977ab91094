package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import com.appmysite.baselibrary.pagelist.AMSPageListView

class FragmentCustomPageListBinding(private val root: AMSPageListView) : ViewBinding {
    @JvmField
    val amsPageListView = root

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCustomPageListBinding(inflater.inflate(R.layout.fragment_custom_page_list, parent, attachToParent) as AMSPageListView)
    }
}
