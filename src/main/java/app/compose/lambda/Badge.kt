/*
 * Draws small count badges. Badge renders a number as white single-line caption text on a red
 * circular background. BadgeWithTooltip places that badge over the top-right corner of a 28 dp
 * white cart icon inside a banner button, and wraps the button in a story tooltip. Taps go through
 * the throttled click modifier, while a long-click handler is attached only when one is passed in.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ui.clickableThrottle
import story.ui.StoryTooltip
import com.garlatec.android.R

@Composable
fun Badge(count: Int, modifier: Modifier = Modifier) {
    // The background is applied before the minimum width and padding, so the red shape covers the
    // padded text and is at least 14 dp wide; longer counts stretch the rounded shape sideways.
    Text(
        text = "$count",
        modifier = modifier
            .background(AppColors.Red300, shape = CircleShape)
            .defaultMinSize(minWidth = 14.dp)
            .padding(horizontal = 3.dp),
        color = AppColors.White,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = AppTypography.caption1,
    )
}

@Composable
fun BadgeWithTooltip(
    count: Int,
    text: String?,
    color: Long,
    onClick: () -> Unit,
    onCloseTooltip: () -> Unit,
    onLongClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val tracker = RetainedHolderProvider.retainedHolder()
    StoryTooltip(
        tooltipMsg = text,
        onCloseTooltip = onCloseTooltip,
        modifier = modifier,
        content = {
            BannerStateHolder.Button(
                contentDescription = "상품",
                modifier = Modifier
                    .clickableThrottle(onClick = onClick)
                    .let {
                        if (onLongClick != null) {
                            // The long-click path passes the colour and the retained holder
                            // fetched above into trackDisplayDefaults; with no handler, the
                            // modifier chain is returned unchanged.
                            it.trackDisplayDefaults(color, tracker, onLongClick)
                        } else {
                            it
                        }
                    },
                icon = {
                    Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                        Icon(
                            modifier = Modifier.size(28.dp),
                            painter = painterResource(R.drawable.icon_navigation_cart),
                            contentDescription = null,
                            tint = AppColors.White,
                        )
                        // offset shifts the badge 6 dp right without changing its layout size, so
                        // it can overhang the right edge of the 28 dp box.
                        Badge(count, modifier = Modifier.align(Alignment.TopEnd).offset(x = 6.dp))
                    }
                },
            )
        },
    )
}
