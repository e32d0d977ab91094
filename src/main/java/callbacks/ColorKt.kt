@file:JvmName("ColorKt")

package callbacks

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color.toArgb under the compiled name the Java callbacks call, which Java can't spell. */
@JvmName("toArgb_8_81llA")
fun toArgb(color: Color): Int = color.toArgb()
