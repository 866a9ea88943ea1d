/*
 * Renders one chip for the recent keyword at index. The same tap removes the keyword or runs it as
 * a search, depending on isDeleteVisible at the moment of the click. In delete mode, a delete icon
 * tinted with the chip's color is added to the chip. Because isDeleteVisible is a lambda, it is
 * read fresh each time the chip is clicked and each time the trailing slot is composed.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.designsystem.AppChip
import app.ui2.AppTheme
import app.designsystem.chipColors
import app.modifier.throttledClickable
import com.garlatec.android.R

@Composable
fun SearchKeywordListItems(
    recentKeywords: List<SearchKeyword.Recent>,
    isDeleteVisible: () -> Boolean,
    onKeywordClick: (String) -> Unit,
    onRemove: (Int, SearchKeyword.Recent) -> Unit,
    index: Int
) {
    // index must be within recentKeywords, or the list access throws. Inside this block, `this` is
    // the SearchKeyword.Recent item.
    with(recentKeywords[index]) {
        AppChip(
            false,
            Modifier
                .semantics(properties = RecentKeywordSemantics(this))
                .throttledClickable(true) {
                    // In delete mode, onRemove receives both the position and the item; otherwise
                    // only the keyword string goes to onKeywordClick.
                    if (isDeleteVisible()) onRemove(index, this)
                    else onKeywordClick(this.keyword)
                },
            this.keyword,
            null,
            PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            chipColors(borderColor = AppTheme.colors.borderSecondary),
            null
        ) { color: Color ->
            if (isDeleteVisible()) {
                // The icon is drawn only in delete mode, and tinting it with the color the chip
                // passes in keeps it matched to the chip's content color.
                Image(
                    painter = painterResource(id = R.drawable.icon_delete),
                    contentDescription = "아이콘",
                    modifier = Modifier
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
