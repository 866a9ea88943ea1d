/*
 * Draws a full-width header row with a title, an optional tooltip icon and an optional view-all
 * button. The background uses the given color string, or the theme background when none is given.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.header.HeaderIcon
import app.ui2.AppTheme
import app.insets.parseColor
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

@Composable
fun Header(
    title: String,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier,
    viewAllText: String? = null,
    icon: HeaderIcon? = null,
    backgroundColor: String? = null,
    showViewAll: Boolean = false,
    isCompact: Boolean = false,
) {
    // The title takes all the width the button leaves free, which keeps the button at the right
    // edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = if (backgroundColor != null) {
                    // The string is parsed only when it is present; a null string falls back to
                    // the theme color.
                    parseColor(backgroundColor)
                } else {
                    AppTheme.getSemanticColor().background
                },
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        HeaderComposables.HeaderTitleAlt(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(
                    start = 16.dp,
                    top = if (isCompact) 6.dp else 16.dp,
                    bottom = if (isCompact) 6.dp else 16.dp,
                    end = if (showViewAll) 0.dp else 16.dp,
                ),
            title = title,
            content = {
                if (icon?.actionType == HeaderIcon.ActionType.TOOLTIP) {
                    IconTooltip(icon)
                }
            }
        )

        if (showViewAll) {
            ViewAllButton(
                modifier = Modifier.padding(end = 4.dp),
                text = viewAllText,
                onClick = onClickAll
            )
        }
    }
}

/**
 * Builds the balloon around the icon. The tooltip text is the balloon's content and the
 * BalloonImage is its anchor, which receives the balloon window.
 */
@Composable
private fun IconTooltip(
    icon: HeaderIcon,
    modifier: Modifier = Modifier,
) {
    Balloon(
        modifier = modifier,
        builder = rememberBalloonBuilder(block =
            remember { BalloonBuilderConfigurer() }
        ),
        balloonContent = { IconDescription2(icon).invoke() },
        content = {
            BalloonImage(icon).invoke(it)
        }
    )
}
