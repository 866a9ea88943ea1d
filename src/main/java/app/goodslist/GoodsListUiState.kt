/*
 * Holds the goods-list screen state; by default the title is empty, the count is zero, and the
 * today toggle is hidden and off.
 */
package app.goodslist

data class GoodsListUiState(
    val title: String = "",
    val totalCount: Int = 0,
    val isTodayToggleVisible: Boolean = false,
    val isTodayToggleOn: Boolean = false,
)
