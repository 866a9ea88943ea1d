/*
 * Lays out the related queries in a horizontally scrolling row with 8 dp gaps and 16 dp side
 * padding, one RelatedQueryItem each, and passes the click callback through unchanged.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.SearchKeyword

@Composable
fun RelatedSearchFilter(
    keywords: List<SearchKeyword.RelatedQuery>,
    modifier: Modifier = Modifier,
    onClick: (Int, SearchKeyword.RelatedQuery) -> Unit
) {
    LazyRow(
        modifier = modifier.padding(vertical = 4.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
    ) {
        // itemsIndexed gives each query's position in keywords, and the callback receives that
        // position as its first argument.
        itemsIndexed(keywords) { index, query ->
            RelatedQueryItem(index, query, onClick)
        }
    }
}
