/*
 * Lays out the goods search results as a three-column grid that loads more goods on demand. When
 * there are no goods, it shows an empty message that names the query. While the first load runs,
 * it overlays a loading indicator. The paging state comes from the analytics tracker, which also
 * drives the list's empty handling. A single render cache lets cells in the same group share list
 * state.
 */
package compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.titledSheet
import app.lazylist.EmptyAwareList
import app.goods.card.ListStateHolder
import app.goods.card.rememberCache
import app.channel2.AnalyticsTracker
import app.paging.PagingState
import app.compose.LoadingIndicator
import com.garlatec.android.R
import commerce.goods.GoodsItemPresenter

// 검색 화면 관련 컴포넌트들
@Composable
internal fun EmptyResultContent(
    searchTerm: String
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val message = when {
            // A blank query, including one made only of whitespace, gets the generic message
            // instead of quoting the term.
            searchTerm.isBlank() -> "상품이 없습니다."
            else -> "'$searchTerm'에 대한 검색 결과가 없습니다."
        }

        titledSheet(
            title = message,
            modifier = Modifier.align(Alignment.TopCenter),
            iconResId = R.drawable.icon_empty_product
        )
    }
}

@Composable
fun ColumnScope.CalvaNoGoodsSearchGrid(
    getSearchGoods: () -> List<GoodsItemPresenter>,
    searchListStateDelegator: AnalyticsTracker<*>,
    query: String,
    modifier: Modifier = Modifier,
    bottomPadding: Float = 16f,
    goodsItem: @Composable (GoodsItemPresenter, ListStateHolder) -> Unit
) {
    // The state is collected with lifecycle awareness, so updates pause while the lifecycle is
    // below started.
    val pagingState by searchListStateDelegator.getEvents().collectAsStateWithLifecycle()

    // This one cache is passed to every cell, so cells look up shared holders by group.
    val renderCache = rememberCache()

    // weight(1f) makes the box take the column's leftover height rather than overflowing it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Cells are emitted in lastItemContent from a fresh getSearchGoods() read.
        // LazyItemAccessor gives each cell a null content type.
        EmptyAwareList(
            emptyAwareStateDelegator = searchListStateDelegator,
            onLoadMore = { getSearchGoods() },
            modifier = Modifier.fillMaxWidth(),
            spanCount = 3,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            contentPadding = PaddingValues(bottom = bottomPadding.dp),
            emptyContent = {
                EmptyResultContent(
                    searchTerm = query
                )
            },
            lastItemContent = {
                val goods = getSearchGoods()
                items(
                    count = goods.size,
                    contentType = LazyItemAccessor(goods),
                    itemContent = { index -> LazyGridItemContent(goods, goodsItem, renderCache)(this, index) }
                )
            }
        )

        // Only the initial load shows the overlay, and later page loads leave it hidden.
        if (pagingState is PagingState.InitialLoadingState) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center).offset(y = -40.dp))
        }
    }
}
