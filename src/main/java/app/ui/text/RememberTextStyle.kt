package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified

/**
 * [style] with its font size and line height divided by the user's font scale, so the text keeps
 * its designed size whatever the system font setting; remembered per style and scale.
 */
@Composable
fun rememberTextStyle(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    return remember(style, fontScale) {
        style.copy(
            fontSize = if (style.fontSize.isSpecified) style.fontSize / fontScale else style.fontSize,
            lineHeight = if (style.lineHeight.isSpecified) style.lineHeight / fontScale else style.lineHeight,
        )
    }
}
