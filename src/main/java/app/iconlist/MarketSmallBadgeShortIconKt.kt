/*
 * Draws a compact one-line row: a 32dp circular image with a 1dp border, then the name in caption1
 * text. The whole row forwards taps to onClickIcon through clickableThrottle.
 */
@file:JvmName("MarketSmallBadgeShortIconKt")

package app.iconlist

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.callbacks2.AsyncImage

@Composable
fun MarketSmallBadgeShortIcon(
    image: String,
    name: String,
    onClickIcon: () -> Unit,
    modifier: Modifier
){
    // The row fills the width, has 2dp vertical padding and puts 6dp between the image and the
    // name.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 2.dp).clickableThrottle(true, onClickIcon),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = image,
            modifier = Modifier.size(32.dp).clip(CircleShape).border(1.dp, AppTheme.colors.border, CircleShape)
        )
        // The text has no width modifier, so it takes the space left over. Long names are cut to
        // one line with an ellipsis.
        Text(
            text = name,
            color = AppTheme.colors.black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption1,
        )
    }
}
