/*
 * Shows the empty-result content for the stored text inside a Box, through an extension operator
 * on BoxScope.
 */
package compose.content

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

internal class TextLabel(private val text: String) {

    @Composable
    operator fun BoxScope.invoke() {
        EmptyResultContent(searchTerm = text)
    }
}
