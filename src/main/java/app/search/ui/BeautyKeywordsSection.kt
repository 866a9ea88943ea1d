/*
 * Lays out a titled beauty-keyword section: a padded title sits above a horizontally scrolling row
 * whose item content comes from BeautyKeywordItem. The keyword list is supplied as a lambda and
 * called only inside the row's content block, not in the section's own body.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword

@Composable
fun BeautyKeywordsSection(
    title: String,
    keywords: () -> List<SearchBeautyKeyword>,
    onClick: (Int, SearchBeautyKeyword) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = title,
                style = AppTypography.subtitle1,
                color = AppTheme.getSemanticColor().titleText
            )
        }
        // One call to keywords() supplies both the item count and the list that BeautyKeywordItem
        // indexes into, so every index from 0 to size minus 1 finds an element. With an empty list
        // the row holds no items, but the title still shows.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier.padding(bottom = 12.dp),
            content = {
                val list = keywords()
                items(list.size, itemContent = BeautyKeywordItem(list, onClick))
            }
        )
    }
}
