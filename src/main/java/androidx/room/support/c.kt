package androidx.room.support

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

/** The dialog MainActivity downloads a language in (the name the first commit gives it), showing a Compose body. */
class c(context: Context) : ComponentDialog(context) {
    fun setContent(content: (Composer, Int) -> Any?) =
        setContentView(ComposeView(context).apply { setContent { content(currentComposer, 0) } })
}
