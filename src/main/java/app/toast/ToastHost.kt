package app.toast

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Where a screen's Compose toasts would be drawn. The toasts of the option sheet go out as
 * snackbars (its ToastEvent handler), so nothing is drawn here.
 */
@Composable
fun ToastHost(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
