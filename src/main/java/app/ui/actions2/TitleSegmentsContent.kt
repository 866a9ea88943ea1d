/*
 * Draws a title row from the header item's title and segments, and sends segment clicks back to
 * the header's own onClickSegment.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.headertoggle.TitleSegmentsHeader
import app.ui.components.SegmentTitleRow

@Composable
operator fun TitleSegmentsHeader.invoke() {
    val title = item.title
    val segments = item.segments
    // The bound reference is remembered per header, so the row keeps the same callback object
    // between recompositions.
    val onClickSegment = remember(this) { this::onClickSegment }
    SegmentTitleRow(
        title = title,
        segments = segments,
        onClickSegment = onClickSegment,
        modifier = Modifier,
    )
}
