package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R
import com.appmysite.baselibrary.composeview.AmsComposeView

class ItemProductBinding(private val root: RelativeLayout) : ViewBinding {
    @JvmField
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)

    @JvmField
    val info: AmsComposeView = ViewCompat.requireViewById(root, R.id.info)

    @JvmField
    val heart: ImageView = ViewCompat.requireViewById(root, R.id.heart)

    override fun getRoot() = root

    companion object {
        /** Inflates a product into parent, as its last child. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ItemProductBinding(inflater.inflate(R.layout.item_product, parent, false) as RelativeLayout).also { parent.addView(it.root) }
    }
}
