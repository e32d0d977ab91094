package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R

class ActivityAuthBinding(private val root: View) : ViewBinding {
    @JvmField
    val imgAllApps: ImageView = ViewCompat.requireViewById(root, R.id.imgAllApps)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityAuthBinding(inflater.inflate(R.layout.activity_auth, null))
    }
}
