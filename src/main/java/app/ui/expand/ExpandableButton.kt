/*
 * Draws a full-width row with a one-line title and an icon that rotates to show the expanded
 * state. The title and the expanded flag come in as lambdas that are read during composition, so
 * when their values change, the row recomposes. Taps on the row go through clickableThrottle using
 * an ExpandableSuspendReference. That wrapper is remembered per onClick, so it is rebuilt only
 * when the callback changes. The icon's angle animates between 0 and 180 degrees over 300 ms and
 * is applied through a remembered GraphicsAlphaBlock.
 */
package app.ui.expand

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.clickableThrottle

/**
 * 展开按钮
 */
@Composable
fun ExpandableButton(
        title: () -> String,
        iconResource: Int,
        iconSize: Dp,
        isExpand: () -> Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth(1f)) {
        Row(
            modifier = Modifier.clickableThrottle(false, remember(onClick) { ExpandableSuspendReference(onClick) }),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title the space the icon leaves, ellipsizing overflow.
            Text(
                text = title(),
                modifier = Modifier
                    .testTag("title")
                    .weight(1f),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            val isExpand = isExpand()

            // Example: expanding sets the target to 180, so the icon eases from 0 to 180 degrees
            // over 300 ms. Collapsing midway heads back to 0 from the current angle.
            val iconRotate = animateFloatAsState(
                targetValue = if (isExpand) 180f else 0f,
                label = "iconRotate",
                animationSpec = tween(300)
            )

            // The angle is read inside the layer block rather than here, so animation frames
            // update the layer without recomposing the Icon.
            Icon(
                painter = painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .graphicsLayer(
                        remember(iconRotate) { GraphicsAlphaBlock(iconRotate) }
                    ),
                tint = Color(0xFF1F1F1F)
            )
        }
    }
}
