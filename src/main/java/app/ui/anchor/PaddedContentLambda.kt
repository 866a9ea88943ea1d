package app.ui.anchor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A composable function that displays a padded search balloon content.
 *
 * @param onDismiss A callback that is invoked when the content should be dismissed.
 */
@Composable
fun PaddedContentLambda(onDismiss: () -> Unit) {
    // Arguments are positional, so their order must match SearchBalloonContent's parameter list.
    SearchBalloonContent(
        (-14).dp,
        onDismiss,
        Modifier.padding(horizontal = 12.dp)
    )
}
