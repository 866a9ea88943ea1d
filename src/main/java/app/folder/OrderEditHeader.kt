/*
 * Draws a caption row with the folder count. Only when count is above 1 does it add a tappable
 * edit text that calls onEdit. Both values are fixed when the item is built.
 */
package app.folder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme

class OrderEditHeader(
    private val count: Int,
    private val onEdit: () -> Unit,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(
                start = 4.dp,
                end = 4.dp,
                top = 12.dp,
                bottom = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // %,d adds the default locale's digit grouping, so a count of 1234 prints as 1,234.
            Text(
                text = String.format("서랍 %,d개", count),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )

            // Reordering only makes sense with more than one folder
            if (count > 1) {
                // The weighted Spacer pushes the edit text to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // clickableThrottle comes before padding, so the whole padded area is the tap
                // target.
                Text(
                    text = "순서 편집",
                    modifier = Modifier
                        .clickableThrottle(true, onEdit)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.captionBold,
                )
            }
        }
    }
}
