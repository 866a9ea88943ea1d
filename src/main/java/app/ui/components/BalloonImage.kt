/*
 * Renders a header icon as the clickable anchor of a balloon. Clicking it runs a
 * DismissBalloonAction bound to the balloon window it is given.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.header.HeaderIcon
import com.skydoves.balloon.compose.BalloonWindow
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import shape.IconShape

class BalloonImage(
    private val icon: HeaderIcon
) : @Composable (BalloonWindow) -> Unit {

    @Composable
    override fun invoke(balloonWindow: BalloonWindow) {

        // Modifier order matters here. The clip comes before the clickable, so the touch feedback
        // follows IconShape. The clickable comes before the padding, so the whole 32dp box reacts
        // to touch while the image itself draws in the inner 20dp (32 minus 6 on each side).
        AsyncImage(
            model = icon.image,
            modifier = Modifier
                .size(32.dp)
                .clip(IconShape)
                .clickableThrottle(onClick = remember(balloonWindow) { DismissBalloonAction(balloonWindow) })
                .padding(6.dp)
        )
    }
}
