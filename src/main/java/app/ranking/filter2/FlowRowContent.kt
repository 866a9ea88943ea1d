/*
 * Wraps a FlowRowScope content lambda so it can be called with an explicit scope argument.
 */
package app.ranking.filter2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

class FlowRowContent(
    val content: @Composable FlowRowScope.() -> Unit
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        scope.content()
    }
}
