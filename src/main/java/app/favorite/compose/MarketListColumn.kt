/*
 * Fills a lazy list with one header item and then one row per market, reading all three States on
 * every invocation.
 */
package app.favorite.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.counter.MarketStandardItem

internal class MarketListColumn(
    private val loadingState: Any,
    private val countState: Any,
    private val marketsState: Any
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // 상태에 따라 빈 레이아웃 또는 전체 개수 헤더 표시
        val loading = (loadingState as State<*>).value as Boolean
        // A true flag replaces the count header with the empty layout; market rows are still added
        // below.
        if (loading) {
            scope.item(key = null, contentType = null, content = ComposeSingletons.lazyItemLambda)
        } else {
            scope.item(key = null, contentType = null, content = TotalCountHeader(countState))
        }

        // 마켓 아이템 목록 추가
        val items = (marketsState as State<List<MarketStandardItem>>).value
        // ListItemAccessor returns null for every index, so all rows share one content type.
        scope.items(count = items.size, key = null, contentType = ListItemAccessor(items), itemContent = MarketListItemContent(items))
    }
}
