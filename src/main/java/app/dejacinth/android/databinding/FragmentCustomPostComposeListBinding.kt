package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import com.appmysite.baselibrary.posts.AMSPostListView

class FragmentCustomPostComposeListBinding(private val root: View) : ViewBinding {
    @JvmField
    val postView: AMSPostListView = ViewCompat.requireViewById(root, R.id.postView)

    @JvmField
    val layoutToggle: Button = ViewCompat.requireViewById(root, R.id.layoutToggle)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCustomPostComposeListBinding(inflater.inflate(R.layout.fragment_custom_post_compose_list, parent, attachToParent))
    }
}
