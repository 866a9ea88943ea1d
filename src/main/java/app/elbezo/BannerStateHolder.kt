package app.elbezo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.counter.MarketHandler
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 새 상품이 있는 마켓 목록
 */
internal fun newGoodsRowContent(
    marketsWithNewGoods: State<List<MarketWithNewGoods>>,
    handler: MarketHandler,
): LazyListScope.() -> Unit = {
    val list = marketsWithNewGoods.value
    items(
        count = list.size,
        contentType = ItemLookup(list),
        itemContent = newGoodsItemContent(list, handler),
    )
}
