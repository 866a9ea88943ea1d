package app.story.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.StyledText
import w1.h2_2
import w1.i2_2

/**
 * Shows StyledText whose content is a ContentInvoker button that runs content.
 */
class ThemedContent(
    val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StyledText(
            modifier = i2_2.a(Modifier, h2_2.a_2.c().f),
            color = h3.k1_2.k,
            content = { ContentInvoker(content)() }
        )
    }
}
