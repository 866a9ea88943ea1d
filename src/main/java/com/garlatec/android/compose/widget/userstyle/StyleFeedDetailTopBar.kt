/*
 * Lays out a 52dp bar in one row. On the left is a back button that goes through the activity's
 * back dispatcher, then the centred title. On the right is a heart button whose state comes from
 * calling the isFavorite lambda during composition. Taps on the heart go straight to
 * onClickFavorite; the bar keeps no favorite state itself.
 */
package com.garlatec.android.compose.widget.userstyle

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * The style feed's top bar: back, the one-line [title], and the market's heart, filled while
 * [isFavorite]; a tap on the heart calls [onClickFavorite].
 */
@Composable
fun StyleFeedDetailTopBar(
    title: String,
    isFavorite: () -> Boolean,
    onClickFavorite: () -> Unit,
) {
    // With no dispatcher owner in the composition this is null, and the back tap then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(
        modifier = Modifier.fillMaxWidth().height(52.dp).background(AppColors.white),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { backDispatcher?.onBackPressed() }, modifier = Modifier.size(52.dp)) {
            Icon(painter = painterResource(R.drawable.icon_navigation_back), contentDescription = null, tint = AppColors.Grey800)
        }
        // Both side slots are 52dp wide, so the title's weighted space is centred in the bar. A
        // long title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTypography.subtitle1,
            color = AppColors.Grey800,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Box(modifier = Modifier.size(52.dp), contentAlignment = Alignment.Center) {
            // A favorite draws the filled heart tinted Red300; otherwise the regular heart is
            // tinted Grey800.
            val favorite = isFavorite()
            IconButton(onClick = onClickFavorite) {
                Icon(
                    painter = painterResource(if (favorite) R.drawable.icon_heart_fill else R.drawable.icon_heart_regular),
                    contentDescription = null,
                    tint = if (favorite) AppColors.Red300 else AppColors.Grey800,
                )
            }
        }
    }
}
