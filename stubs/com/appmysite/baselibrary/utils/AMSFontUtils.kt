// Stands in for the base library com.appmysite.baselibrary, which no registry serves: the app's
// fonts, none until the app sets one.
package com.appmysite.baselibrary.utils

import androidx.compose.ui.text.font.FontFamily

object AMSFontUtils {
    var currentParagraphFont: FontFamily? = null
}
