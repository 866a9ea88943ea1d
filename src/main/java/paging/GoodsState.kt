package paging

/** Where a goods list's loading stands. */
sealed interface GoodsState {
    data object Loading : GoodsState
    data object Loaded : GoodsState

    /** Loading failed; [message] is the failure's own message, if it has one. */
    data class Error(val message: String?) : GoodsState
}
