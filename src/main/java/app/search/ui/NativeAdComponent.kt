/*
 * Draws a 48dp native ad strip, with an AD badge and a one-line headline on the left and an
 * optional call-to-action pill on the right. The caller's modifier comes first, and every color
 * and text style here is taken from the app theme.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun NativeAdComponent(
    headline: String,
    callToAction: String,
    modifier: Modifier,
) {
    // The background is applied before the padding, so the tint spans the full width including the
    // 16dp side insets, and the height keeps the strip at 48dp whatever the text size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = GarlatecTheme.colors.iceBlue)
            .padding(horizontal = 16.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) measures this group after the pill, so a long headline shrinks instead of
        // pushing the pill out, and the 8dp end padding keeps a gap before it.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 광고 뱃지
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        color = GarlatecTheme.colors.lightContour,
                        shape = RoundedCornerShape(2.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                text = "AD",
                color = GarlatecTheme.colors.darkgray,
                style = GarlatecTheme.typography.XC,
            )
            // One line with an ellipsis, so a headline that runs out of the weighted width is cut
            // short instead of wrapping past the fixed height.
            Text(
                text = headline,
                color = GarlatecTheme.colors.darkgray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GarlatecTheme.typography.M,
            )
        }
        // Call-to-action pill, shown only when there is a label
        if (callToAction.isNotEmpty()) {
            // Clip, background and border share one 16dp rounded shape so fill and outline match,
            // and the padding comes last so it sits inside the border.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        color = GarlatecTheme.staticColors.ctaBackground,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .border(width = 1.dp, color = GarlatecTheme.colors.menu, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                text = callToAction,
                color = GarlatecTheme.staticColors.ctaText,
                style = GarlatecTheme.typography.M2,
            )
        }
    }
}
