package callbacks

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A billing field: its text input in a layout; a required one has a clear-text end icon, tinted on focus. */
class InputOwner(context: Context, hint: String, val required: Boolean) : FrameLayout(context) {
    /** The end icon's colour on focus, packed as Compose's Color. */
    @JvmField
    var tintColor = Color(0xFF1E6B52).value.toLong()

    val layout = TextInputLayout(context).apply { this.hint = hint }
    val editText = TextInputEditText(layout.context)

    init {
        layout.addView(editText)
        addView(layout)
        if (required) layout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
    }
}
