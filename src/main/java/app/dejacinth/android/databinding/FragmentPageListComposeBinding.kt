package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import com.appmysite.baselibrary.pagelist.AMSPageListView

class FragmentPageListComposeBinding(private val root: View) : ViewBinding {
    @JvmField
    val amsPageListView: AMSPageListView = ViewCompat.requireViewById(root, R.id.amsPageListView)

    @JvmField
    val refresh: Button = ViewCompat.requireViewById(root, R.id.refresh)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPageListComposeBinding(inflater.inflate(R.layout.fragment_page_list_compose, parent, attachToParent))
    }
}
