// Stands in for the base library com.appmysite.baselibrary, which no registry serves: a view that
// shows the Compose content it is given.
package com.appmysite.baselibrary.composeview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class AmsComposeView(context: Context, attrs: AttributeSet? = null) : AbstractComposeView(context, attrs) {
    private var shown by mutableStateOf<@Composable () -> Unit>({})

    fun setContent(content: @Composable () -> Unit) {
        shown = content
    }

    @Composable
    override fun Content() = shown()
}
