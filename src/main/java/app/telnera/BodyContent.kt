package app.telnera

import androidx.compose.runtime.Composable
import w1.l1_2

/**
 * Shows the owner's body content.
 */
internal class BodyContent(
    private val owner: ComposeContentFragment,
) {

    @Composable
    operator fun invoke(scope: l1_2) {
        // The scope argument is unused, and the body comes only from the owner.
        owner.Body()
    }
}
