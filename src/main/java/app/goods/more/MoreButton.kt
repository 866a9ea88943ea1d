/*
 * Draws a circular button with a one-dp grey border, a white fill and a centred grey "more" icon,
 * which is clickable only when a callback is given.
 */
package app.goods.more

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import com.garlatec.android.R

/**
 * The round "more" button at the end of a goods carousel. Without [onMoreButtonClick] it is shown
 * but takes no click.
 */
@Composable
fun moreButton(
    modifier: Modifier = Modifier,
    onMoreButtonClick: (() -> Unit)?,
) {
    // With a null callback the plain Modifier adds no click handling, so the button still shows
    // but ignores taps.
    val clickModifier = if (onMoreButtonClick != null) Modifier.clickableThrottle { onMoreButtonClick() } else Modifier
    // The clip comes first, so the circle bounds the border, the background and the click area,
    // and the click modifier is added last through then.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .border(1.dp, AppColors.Grey200, CircleShape)
            .background(AppColors.White, CircleShape)
            .then(clickModifier),
        contentAlignment = Alignment.Center,
    ) {
        // The contentDescription is the label accessibility services read for the icon.
        Icon(
            painter = painterResource(R.drawable.icon_more),
            contentDescription = "더보기",
            tint = AppColors.Grey500,
        )
    }
}
