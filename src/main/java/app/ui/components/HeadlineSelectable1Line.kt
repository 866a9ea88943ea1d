/*
 * Builds the headline as two nested rows: an inner row that takes all width left over holds the
 * tappable name-and-chevron group and the postfix, and the optional view-all button sits after it
 * at its own size on the right. Whether the button is present also decides the inner row's end
 * padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle

/**
 * A one-line headline whose first words are a selector: [selectedName] with a down chevron (a tap
 * calls [onClickFilter], which offers the other choices), then [postfix]; with [hasDeeplink], a
 * "view all" button on the right calls [onClickMore]. [padding] gives the top and bottom space in dp.
 */
@Composable
fun HeadlineSelectable1Line(
    selectedName: String,
    postfix: String,
    hasDeeplink: Boolean,
    padding: ComponentSelectableTitle.Padding,
    onClickFilter: () -> Unit,
    onClickMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two padding numbers become dp as they stand, so top 8 and bottom 4 give 8dp above and
    // 4dp below.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = padding.top.dp, bottom = padding.bottom.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the button present, the 16dp end gap is dropped so the text runs up to the button's
        // own padding. Without it, the text keeps 16dp from the edge.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = if (hasDeeplink) 0.dp else 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the name and chevron take the tap; the postfix beside them does not call
            // onClickFilter.
            Row(
                modifier = Modifier.clickableThrottle(true, onClickFilter),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name sets no overflow, so when the row is too narrow it is cut without an
                // ellipsis. Only the postfix below ends in one.
                Text(
                    text = selectedName,
                    style = AppTypography.subtitle1,
                    color = AppTheme.getSemanticColor().contentPinkPrimary,
                    maxLines = 1,
                )
                // The chevron uses the same pink as the name so both read as one control. Its null
                // description leaves the name as the only text read out.
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_down),
                    contentDescription = null,
                    tint = AppTheme.getSemanticColor().contentPinkPrimary,
                    modifier = Modifier.size(16.dp),
                )
            }
            Text(
                text = postfix,
                style = AppTypography.subtitle1,
                color = AppTheme.getSemanticColor().contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // When hasDeeplink is false, nothing is drawn here and onClickMore is never reachable.
        if (hasDeeplink) {
            ViewAllButton(onClick = onClickMore, modifier = Modifier.padding(end = 4.dp))
        }
    }
}
