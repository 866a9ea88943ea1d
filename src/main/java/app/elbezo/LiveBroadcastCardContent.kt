/*
 * Draws a row pinned to the top-start corner of the enclosing Box. The row holds a live badge
 * followed by a viewer-count label on a translucent black pill.
 */
package app.elbezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

@Composable
internal fun BoxScope.LiveBroadcastCardContent(
    broadcast: ElbeZo
) {
    // Padding comes after align, so the 8dp inset is measured from the top-start corner. Children
    // sit 2dp apart and are centred vertically.
    Row(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderLiveBadge(Modifier)
        // %,d adds locale grouping separators, so 12345 becomes "12,345" in a comma-grouping
        // locale, followed by the escaped suffix character.
        val viewerText = "%,d\uBA85".format(broadcast.viewerCount)
        val viewerTextColor = AppTheme.semanticColor.textColor
        // Modifier order sets the look: clip to 4dp rounded corners, fill that clipped area with
        // 20%-alpha black, then inset the text 4dp horizontally and 1dp vertically.
        Text(
            text = viewerText,
            style = AppTypography.caption1,
            color = viewerTextColor,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(
                    color = AppColors.Black.copy(alpha = 0.2f),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = 4.dp,
                    vertical = 1.dp
                )
        )
    }
}
