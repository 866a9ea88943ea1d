package compose.content

import androidx.compose.runtime.Composable
import w1.j_2

internal class TextLabel(private val text: String) {

    @Composable
    operator fun j_2.invoke() {
        // Delegates to EmptyResultContent with the text fixed at construction.
        EmptyResultContent(text = text)
    }
}
