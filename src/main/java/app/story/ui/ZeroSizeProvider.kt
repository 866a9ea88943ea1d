/*
 * Returns Color.Unspecified on every call, for code that expects a `() -> Color`.
 */
package app.story.ui

import androidx.compose.ui.graphics.Color

object ZeroSizeProvider : () -> Color {
    override operator fun invoke(): Color = Color.Unspecified
}
