/*
 * Shows a list of goods awards in a bottom sheet with a centred title, and hands the tapped award
 * back to the caller. The award list comes from the getAwards lambda and passes through
 * AwardsBottomSheetLayout into AwardsContent. AwardsContent reads the list and draws one
 * AwardContent row per entry. Each row shows the award's title, a chevron and its description.
 */
package awards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.clickableThrottle
import app.ui2.AblyBottomSheet
import app.ui2.AppBarState
import app.ui2.AppTheme

import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.garlatec.android.R

@Composable
internal fun AwardsBottomSheetLayout(
    getAwards: () -> List<GoodsAward>,
    onClick: (GoodsAward) -> Unit,
    modifier: Modifier = Modifier,
) {
    val appBarState = AppBarState.CenterTitle(
        title = "수상정보",
    )
    // The nested-scroll interop connection lets the sheet's list scroll together with a View-based
    // parent, instead of the two fighting over the same drag.
    AblyBottomSheet(
        appBarState = appBarState,
        contentBlock = {
            AwardsContent(
                getAwards = getAwards,
                onClick = onClick,
            )
        },
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    )
}

@Composable
private fun AwardsContent(
    getAwards: () -> List<GoodsAward>,
    onClick: (award: GoodsAward) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda is called again on every recomposition of AwardsContent, so the rows always show
    // the list as it is at that moment.
    val awards = getAwards()
    LazyColumn(
        modifier = modifier.padding(bottom = 16.dp),
    ) {
        // Rows are keyed only by position, with no explicit keys. An empty list draws no rows,
        // only the 16dp bottom padding.
        items(
            count = awards.size,
        ) { idx ->
            val award = awards[idx]
            AwardContent(
                award = award,
                modifier = Modifier.clickableThrottle(onClick = { onClick(award) }),
            )
        }
    }
}


@Composable
private fun AwardContent(
    award: GoodsAward,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title only the width left after the 20dp chevron. A long title
            // is therefore cut with an ellipsis rather than pushing the icon off the row.
            Text(
                text = award.title,
                color = AppTheme.getSemanticColor().title,
                style = AppTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = null,
                tint = AppTheme.getSemanticColor().secondary,
                modifier = Modifier.size(20.dp),
            )
        }
        Text(
            text = award.description,
            color = AppTheme.getSemanticColor().secondary,
            style = AppTheme.typography.description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
