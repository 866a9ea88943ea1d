package app.elbezo

import com.meltatec.feature.commerce.domain.dto.market.MarketWithNewGoods

/**
 * 모든 아이템이 같은 컨텐트 타입을 사용
 */
internal fun newGoodsContentType(list: List<MarketWithNewGoods>): (Int) -> Any? = { index ->
    list[index]
    null
}
