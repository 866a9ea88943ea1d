package app.event

data class EventData2(
    val eventType: String,           // 이벤트 이름
    val eventProperties: Map<String, Any>?,  // 이벤트 속성
    val userProperties: Map<String, Any>?,   // 유저 속성
    val groups: Map<String, Any>?,           // 그룹 정보
    val groupProperties: Map<String, Any>?   // 그룹별 추가 속성
) {
    /**
     * Prints "Event(...)" rather than the class name; all five fields are shown, and null maps
     * print as "null".
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
