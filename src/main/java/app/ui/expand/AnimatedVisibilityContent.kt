package app.ui.expand

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import app.ui.clickableThrottle

// Semi-transparent scrim that calls onExit when clicked
internal fun AnimatedVisibilityContent(onExit : () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = Modifier
        .fillMaxHeight()
        .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
    Box(
        modifier = modifier.clickableThrottle(false, remember(onExit) { ClickSuspendLambda(onExit) })
    )
}
