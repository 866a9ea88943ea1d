package app.livebroadcast

/**
 * 등록 상품/ 검색 탭을 위한 sealed Interface, 모두 object로 이루어져 있음
 */
sealed interface ListTab {
    /**
     * 등록 상품 탭을 나타내는 object
     */
    data object RegisteredTab : ListTab

    /**
     * 검색 탭을 나타내는 object
     */
    data object SearchTab : ListTab
}
