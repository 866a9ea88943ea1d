package app.ranking.filter2

import app.counter.MarketStandardItem

// sno 키 추출 람다
class SnoKeyExtractor : (MarketStandardItem) -> Any {
    // 전달받은 MarketStandardItem의 sno 값을 반환
    override fun invoke(item: MarketStandardItem): Any {
        // This value becomes the lazy list key, so sno must be unique within one list.
        return item.market.sno
    }
}
