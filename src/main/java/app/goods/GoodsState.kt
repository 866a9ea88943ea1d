/*
 * Models goods display states as either one image or a block of similar goods.
 */
package app.goods

import commerce.goods.GoodsItemPresenter

sealed class GoodsState {
    data class Image(val image: String) : GoodsState()

    data class SimilarGoods(
        val goodsItems: List<GoodsItemPresenter>,
        val showMore: Boolean,
        val isGrid: Boolean,
        val backgroundImage: String?
    ) : GoodsState() {
        /**
         * Construction fails with IllegalArgumentException unless the item count is exact: 4 items
         * when isGrid is true, otherwise 3. So a grid with 3 items throws.
         */
        init {
            val size = goodsItems.size
            val goodsCountLimit = if (isGrid) 4 else 3
            require(size == goodsCountLimit) { "상품은 무조건 ${goodsCountLimit}개입니다." }
        }
    }
}
