package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * This style with its font size and line height divided by the user's font scale, so the text
 * keeps its designed size whatever the system font setting.
 */
@Composable
@ReadOnlyComposable
fun TextStyle.scaledTextStyle(): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    return copy(
        fontSize = if (fontSize.isSpecified) fontSize / fontScale else fontSize,
        lineHeight = if (lineHeight.isSpecified) lineHeight / fontScale else lineHeight,
    )
}

/**
 * A text size of [value] dp: [value] sp divided by the user's font scale.
 */
@Composable
@ReadOnlyComposable
fun getTextDp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
