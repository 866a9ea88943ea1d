package app.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of a chip or bordered button in its two states: enabled (selected) and disabled
 * (not selected).
 */
@Immutable
data class ChipColors(
    val enabledBackground: Color,
    val enabledContent: Color,
    val enabledBorder: Color,
    val disabledBackground: Color,
    val disabledContent: Color,
    val disabledBorder: Color,
)
