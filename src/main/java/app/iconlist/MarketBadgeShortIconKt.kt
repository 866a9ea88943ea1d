/*
 * Draws a 70dp-wide tappable tile: a circular image, a one-line name under it and, only when a
 * label is given, a small dark pill holding a coupon icon and the label. The whole column forwards
 * taps to onClickIcon through clickableThrottle.
 */
@file:JvmName("MarketBadgeShortIconKt")

package app.iconlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.callbacks2.AsyncImage

@Composable
fun MarketBadgeShortIcon(
    image: String,
    name: String,
    label: String?,
    onClickIcon: () -> Unit,
    modifier: Modifier
) {

    // The caller's modifier comes first, so its settings are applied before the fixed 70dp width
    // and the click handling.
    Column(
        modifier = modifier.width(70.dp).clickableThrottle(true, onClickIcon),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The modifiers run in order: clip to a circle, then draw a 1dp border on that circle. A
        // 64dp circle in a 70dp column leaves 3dp on each side.
        Box(
            modifier = Modifier.size(64.dp).clip(CircleShape).border(1.dp, AppTheme.colors.border, CircleShape)
        ) {
            // The image fills the box, so the circular clip crops it.
            AsyncImage(
                model = image,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // fillMaxWidth lets TextAlign.Center work across the full 70dp. Longer names are cut to
        // one line and end in an ellipsis.
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.black,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
        // Only null hides the pill. An empty label still draws the pill with its icon.
        if( label != null){
            // Background comes after clip, so the colour takes the 2dp rounded corners. Padding
            // comes after background, so the colour also covers the 6dp horizontal insets.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(AppTheme.palette.primaryMidnightBlue)
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                // The 2dp end padding sits inside the 12dp size, so the drawable gets 10dp. It has
                // no content description and is only decoration.
                Image(
                    painter = painterResource(id = R.drawable.icon_coupon),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp).padding(end = 2.dp)
                )
                Text(
                    text = label,
                    modifier = Modifier.padding(vertical = 1.dp),
                    color = AppTheme.colors.white,
                    style = AppTheme.typography.caption2,
                )
            }
        }
    }
}
