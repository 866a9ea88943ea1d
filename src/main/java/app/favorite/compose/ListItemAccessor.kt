package app.favorite.compose

import app.counter.MarketStandardItem

class ListItemAccessor(private val items: List<MarketStandardItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // 항목을 조회하되 콘텐츠 타입은 구분하지 않음
        items[index]
        // Every row returns null, so all rows share one content type. The lookup above still
        // throws on an out-of-range index.
        return null
    }
}
