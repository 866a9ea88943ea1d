package app.ui.state

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.ui.clickableThrottle

/**
 * A tappable slot of an app bar: [content] centred in a box that runs [onClick] (throttled) and
 * is announced as a button named [text].
 */
@Composable
fun ContentBuilder(
    text: String,
    onClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .semantics {
                contentDescription = text
                role = Role.Button
            }
            .clickableThrottle(false, onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
