package app.ranking.filter2

// 아무 것도 반환하지 않는 기본 null 제공자 람다
object NullLambda : (Any?) -> Any? {
    // 항상 null 반환
    override fun invoke(it: Any?): Any? = null
}
