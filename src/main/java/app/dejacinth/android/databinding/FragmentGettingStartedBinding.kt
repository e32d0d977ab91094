package app.dejacinth.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.dejacinth.android.R

class FragmentGettingStartedBinding(private val root: View) : ViewBinding {
    @JvmField
    val btnContinue: Button = ViewCompat.requireViewById(root, R.id.btnContinue)

    @JvmField
    val tvSkip: TextView = ViewCompat.requireViewById(root, R.id.tvSkip)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentGettingStartedBinding(inflater.inflate(R.layout.fragment_getting_started, parent, attachToParent))
    }
}
