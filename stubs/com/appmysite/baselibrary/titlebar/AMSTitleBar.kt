// Stands in for the base library com.appmysite.baselibrary, which no registry serves: its title bar,
// which shows the right-hand buttons it is given, each as a word.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

class AMSTitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class RightButtonType { WISH, PROFILE_ICON }

    fun setRightButton(buttons: List<RightButtonType>) {
        removeAllViews()
        buttons.forEach { type -> addView(Button(context).apply { text = if (type == RightButtonType.WISH) "Wishlist" else "Profile" }) }
    }
}
