/*
 * Hosts a view-based CoordinatorLayout anchor inside Compose; remember keeps one factory instance
 * across recompositions.
 */
package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SnackBarAnchor(modifier: Modifier) {
    val factory = remember { SnackBarAnchorFactory() }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
