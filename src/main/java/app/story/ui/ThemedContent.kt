/*
 * Composable wrapper that draws StyledText padded below the status bar, with a transparent
 * background and a trailing ThemedButton, via ContentInvoker, whose click runs content.
 */
package app.story.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.StyledText
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding

class ThemedContent(
    val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StyledText(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
            trailingContent = { ContentInvoker(content)() }
        )
    }
}
