package app.html

import androidx.compose.ui.graphics.Color
import colorutil.toHexString

/** The color as the "#RRGGBB" a `<font color>` tag takes. */
fun colorHex(color: Color): String = color.toHexString()

/** [text] wrapped in a `<font>` tag of [color]. */
fun fontColor(color: Color, text: String): String = "<font color=\"" + colorHex(color) + "\">" + text + "</font>"
