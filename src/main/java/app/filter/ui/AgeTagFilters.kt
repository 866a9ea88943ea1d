/*
 * Shows the age tags as a horizontal lazy row of bordered buttons, highlights the one equal to
 * tag, and sends throttled clicks to onClick. The row also scrolls itself to the selected tag each
 * time tag changes, so callers only need to update tag.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.AgeTag
import app.ui.clickableThrottle
import app.ui2.BorderedButton

// 연령별 더 인기들이 많이 찾는 검색어 필터 태그 표시

@Composable
fun AgeTagFilterRow(
    filters: List<AgeTag>,
    tag: AgeTag?,
    onClick: (AgeTag) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = modifier,
    ) {
        items(filters) { filter ->
            BorderedButton(
                text = filter.name,
                selected = filter == tag,
                modifier = Modifier
                    .clickableThrottle(true) {
                        onClick(filter)
                    },
            )
        }
    }

    // Keyed on tag, so this reruns on each change. A null tag or one missing from filters leaves
    // the scroll as it is; a tag equal to the third filter gives idx 2.
    LaunchedEffect(tag) {
        tag?.let {
            val idx = filters.indexOf(it)
            if (idx >= 0) listState.animateScrollToItem(idx)
        }
    }
}
