package app.elbezo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.counter.MarketHandler
import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 새 상품이 있는 마켓 목록
 */
internal fun newGoodsRowContent(
    marketsWithNewGoods: MutableState<List<MarketWithNewGoods>>,
    handler: MarketHandler,
): LazyListScope.() -> Unit = {
    val list = marketsWithNewGoods.value
    items(
        count = list.size,
        contentType = newGoodsContentType(list),
        itemContent = newGoodsItemContent(list, handler),
    )
}
