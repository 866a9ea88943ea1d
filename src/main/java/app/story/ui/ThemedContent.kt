package app.story.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.StyledText
import androidx.compose.foundation.layout.WindowInsetsHolder

/**
 * Shows StyledText whose content is a ContentInvoker button that runs content.
 */
class ThemedContent(
    val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StyledText(
            modifier = WindowInsetsPaddingKt.a(Modifier, WindowInsetsHolder.a_2.c().f),
            color = androidx.compose.ui.graphics.Color.Transparent,
            content = { ContentInvoker(content)() }
        )
    }
}
