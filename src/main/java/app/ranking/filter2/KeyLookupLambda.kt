package app.ranking.filter2

import app.counter.MarketStandardItem

/**
 * 주어진 인덱스에 대해 키를 추출하는 Function1 구현입니다.
 * 내부에서 keyExtractor를 사용하여 items 리스트의 항목에서 키 값을 반환합니다.
 */
class KeyLookupLambda(
    private val keyExtractor: SnoKeyExtractor,
    private val items: List<MarketStandardItem>
) : (Int) -> Any {
    /**
     * index must be below items.size. The count given to the lazy list has to come from this same
     * list.
     */
    override fun invoke(index: Int): Any {
        return keyExtractor.invoke(items[index])
    }
}
