/*
 * Draws a round play button for use inside an AnimatedVisibilityScope: an 80 dp black circle at
 * 40% opacity holding a white filled play-arrow icon. Taps reach onClick through
 * clickableThrottle, which is given a remembered suspend wrapper around onClick rather than
 * onClick itself.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.garlatec.android.R

class PlayArrowVisibilityContent(private val onClick: () -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Clip comes before background, so the translucent fill is painted only inside the circle
        // and not across the square 80 dp bounds.
        val baseModifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.4f))
        // The suspend click handler is kept across recompositions while onClick stays the same.
        val onClickAction = remember<suspend () -> Unit>(onClick) { { onClick() } }
        // The click modifier sits outside the padding, so the padding only narrows the icon's
        // space: 80 minus 18 and 14 leaves 48 dp of width, and 80 minus 16 and 16 leaves 48 dp of
        // height. The extra 4 dp at the start moves the icon 2 dp to the right of centre.
        val modifier1 = baseModifier
            .clickableThrottle(true, onClickAction)
            .padding(start = 18.dp, top = 16.dp, end = 14.dp, bottom = 16.dp)
        Box(
            modifier = modifier1,
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxSize stretches the icon over the 48 by 48 dp area left inside the padding.
            Icon(
                painterResource(R.drawable.icon_playarrow_filled),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = Color.White,
            )
        }
    }
}
