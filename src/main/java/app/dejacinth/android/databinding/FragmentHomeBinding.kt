package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R

class FragmentHomeBinding(private val root: View) : ViewBinding {
    @JvmField
    val shimmer: ComposeView = ViewCompat.requireViewById(root, R.id.shimmer)

    @JvmField
    val products: LinearLayout = ViewCompat.requireViewById(root, R.id.products)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent))
    }
}
