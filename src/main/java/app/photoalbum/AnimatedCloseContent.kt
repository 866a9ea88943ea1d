/*
 * Fills the container with a black scrim at 40% opacity, and tapping it calls onClose. It needs an
 * AnimatedVisibilityScope receiver, so it is only called inside AnimatedVisibility content, as
 * AlbumPanel does.
 */
package app.photoalbum

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.clickableThrottle

@Composable
fun AnimatedVisibilityScope.AnimatedCloseContent(onClose: () -> Unit){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f), shape = RectangleShape)
            .clickableThrottle(false, onClick = onClose)
    )
}
