package app.ranking.filter2

// 인덱스의 아이템을 mapper에 넘겨 그 결과를 반환하는 Function1 구현
class ItemLookupLambda(
    // 실제 아이템 목록
    private val items: List<Any?>,
    // 아이템 매핑 함수
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    // 지정된 인덱스에서 아이템을 가져와 매핑 결과를 반환
    override fun invoke(index: Int): Any? {
        // When NullLambda is the mapper, this always returns null for any valid index.
        return mapper(items[index])
    }
}
