/*
 * Shows the shared placeholder text in a fixed, opaque grey.
 */
package app.attachphoto

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.state.PlaceholderText

internal val PlaceholderContent: @Composable () -> Unit = {
    PlaceholderText(
        color = Color(0xFF9E9E9E),
    )
}
