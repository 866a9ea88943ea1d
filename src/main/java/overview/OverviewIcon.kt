/*
 * Draws the shortcut icon strip: each icon is a column with an image above a one-line caption, and
 * the summary lays these out in a horizontally scrolling row followed by a section divider. For
 * each icon, the summary remembers an IconClickAction keyed on the holder and item, and passes it
 * to the icon as its click handler.
 */
package overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import com.meltatec.feature.ably.domain.dto.overview.OverviewIcon
import app.ui.divider.SectionDivider
import app.callbacks2.AsyncImage
import app.overview2.OverviewIconHolder
import app.ui2.AppTheme

@Composable
fun OverviewIconItem(
    icon: OverviewIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A missing width or height falls back to 50, so an icon that gives neither is drawn at 50 by
    // 50 dp.
    val width = icon.width ?: 50
    val height = icon.height ?: 50
    // The column is 10 dp wider than the image, so a default 50 dp icon gets a 60 dp column, and
    // that width also bounds the caption.
    Column(
        modifier = Modifier
            .width(10.dp + width.dp)
            .suspendClickable(false, onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = icon.representativeImage ?: "",
            modifier = Modifier.size(width.dp, height.dp)
        )
        // The name is held to one line and cut with an ellipsis inside the column width.
        Text(
            text = icon.name,
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
internal fun OverviewIconSummary(
    state: OverviewIconHolder,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
    ) {
        LazyRow(
            contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            items(state.icons) { item ->
                val onClickIcon = remember(state, item) {
                    // Keyed on both the holder and the item, so the same action is reused across
                    // recompositions until either one changes.
                    IconClickAction(state, item)
                }
                OverviewIconItem(
                    icon = item.item,
                    onClick = onClickIcon,
                )
            }
        }
        SectionDivider()
    }
}
