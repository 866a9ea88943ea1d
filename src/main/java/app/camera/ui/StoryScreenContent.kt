package app.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One bar high, as the app's top bars (app.ui2.AppTopBarScaffold). */
private val TopBarHeight = 52.dp

/**
 * The camera screen's top bar: a transparent bar under the status bar with the close button, over
 * a gradient from 34% black at the top to transparent, so the button stays visible on a bright
 * preview.
 */
@Composable
fun BoxScope.StoryScreenContent(
    onClose: () -> Unit
) {
    val transparent = Color.Transparent
    val dimmed = Color.Black.copy(alpha = 0.34f)
    // The first colour is the dimmed one and the second the transparent one, so swapping them
    // flips which end the gradient starts at.
    val colors = listOf(dimmed, transparent)
    // Gradient background from the dimmed colour to transparent
    Row(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(1.0f)
            .background(Brush.verticalGradient(colors))
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(TopBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
            ActionButtonContent(onClose)
        }
    }
}
