package app.folder

import commerce.goods.GoodsItemPresenter

/**
 * 상품 선택 여부 확인
 */
internal fun GoodsSelectedCheck(
    selectedSnos: () -> Set<Long>,
    goods: GoodsItemPresenter,
): () -> Boolean = {
    selectedSnos().contains(goods.goodsSno)
}
