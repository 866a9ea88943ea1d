/*
 * Zero-argument function object that always returns the fixed colour white.
 */
package story.ui

import androidx.compose.ui.graphics.Color

internal object DefaultLongValueFactory : () -> Color {
    override fun invoke() = Color.White
}
