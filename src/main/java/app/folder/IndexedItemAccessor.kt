package app.folder

/**
 * Every index yields a null content type, though list[index] still bounds-checks.
 */
internal fun IndexedItemAccessor(list: List<Any?>): (Int) -> Any? {
    return { index ->
        // 항목에 접근만 하고 콘텐츠 타입은 지정하지 않음
        list[index]
        null
    }
}
