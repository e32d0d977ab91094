package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import com.appmysite.baselibrary.titlebar.AMSTitleBar

class FragmentCartBinding(private val root: View) : ViewBinding {
    @JvmField
    val amsTitleBar: AMSTitleBar = ViewCompat.requireViewById(root, R.id.amsTitleBar)

    @JvmField
    val lines: LinearLayout = ViewCompat.requireViewById(root, R.id.lines)

    @JvmField
    val checkout: Button = ViewCompat.requireViewById(root, R.id.checkout)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCartBinding(inflater.inflate(R.layout.fragment_cart, parent, attachToParent))
    }
}
