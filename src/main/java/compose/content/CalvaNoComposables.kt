package compose.content

// 무물라이브 컴포저블 레퍼런스
object CalvaNoComposables {
    /**
     * Exposes the search icon as a shared object reference, not a new lambda.
     */
    val searchIcon = SearchIconComposable
}
