/*
 * Renders a one-line title followed by a horizontal strip of segment labels separated by thin
 * dividers. The selected segment gets the primary style and cannot be clicked. Each label is
 * parsed from HTML. Tapping an unselected segment hands its whole logging wrapper back through
 * onClickSegment, so the caller owns selection state and sends it back in through isSelected.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.parseHtml
import app.text.toAnnotatedString
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.util.entity.logging.LoggableItem
import androidx.compose.material3.Text

@Composable
fun SegmentTitleRow(
    title: String,
    segments: List<LoggableItem<ComponentTitleSegments.Segment>>,
    onClickSegment: (LoggableItem<ComponentTitleSegments.Segment>) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take whatever width the segment row leaves, so it truncates
        // with an ellipsis on one line instead of pushing the segments off.
        Text(
            text = title.parseHtml().toAnnotatedString(),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.headline,
        )
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Style and colour both follow isSelected: the selected entry uses body1 with primary
            // text, and every other entry uses body2 with tertiary text.
            segments.forEachIndexed { index, segmentItem ->
                val text = segmentItem.item.title.parseHtml().toAnnotatedString()
                val textStyle = if (segmentItem.item.isSelected) {
                    AppTypography.body1
                } else {
                    AppTypography.body2
                }
                val textColor = if (segmentItem.item.isSelected) {
                    AppTheme.colors.textPrimary
                } else {
                    AppTheme.colors.textTertiary
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // The test tag embeds queryValue, so each segment can be found in UI
                            // tests as long as queryValue values are distinct. selected exposes
                            // the same flag to accessibility services.
                            testTag = "headline-segments-${segmentItem.item.queryValue}"
                            selected = segmentItem.item.isSelected
                        }
                        .let {
                            // The already selected segment is not clickable
                            if (!segmentItem.item.isSelected) {
                                it.clickableThrottle(true) { onClickSegment(segmentItem) }
                            } else {
                                it
                            }
                        }
                        .padding(horizontal = 4.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle,
                )
                // Dividers go only between segments. With three segments, indices 0 and 1 get a
                // 1×8 dp bar and index 2 does not, and an empty list draws nothing.
                if (index != segments.lastIndex) {
                    Spacer(
                        Modifier
                            .background(AppTheme.colors.divider, RectangleShape)
                            .size(width = 1.dp, height = 8.dp)
                    )
                }
            }
        }
    }
}
