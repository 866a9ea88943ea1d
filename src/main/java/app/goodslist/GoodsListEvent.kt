/*
 * Declares the goods-list events; the only one carries a total count and an optional landing
 * source.
 */
package app.goodslist

sealed class GoodsListEvent {
    data class OnViewEvent(
        val totalCount: Int,
        val landingFrom: String?,
    ) : GoodsListEvent()
}
