/*
 * Composable wrapper that draws the owner fragment's body, ignoring the padding values it
 * receives.
 */
package app.telnera

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

/**
 * Shows the owner's body content.
 */
internal class BodyContent(
    private val owner: ComposeContentFragment,
) {

    @Composable
    operator fun invoke(scope: PaddingValues) {
        owner.Body()
    }
}
