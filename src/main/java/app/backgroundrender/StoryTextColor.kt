/*
 * Value class pairing two Compose colors, compared by value.
 */
package app.backgroundrender

import androidx.compose.ui.graphics.Color

data class StoryTextColor(
    val color: Color,
    val textColorOnBackground: Color
)
