/*
 * Error callback for a failed goods removal: it passes the stored story sno and goods ids back to
 * the manager's applyGoods, then emits an error dialog carrying the throwable and a fixed message.
 */
package app.lorsadex.presenter

import app.navigation.UiEvent

class RemoveGoodsErrorHandler(
    private val owner: StickerManager,
    private val storySno: Long,
    private val goodsIds: List<Long>,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.applyGoods(storySno, goodsIds)
        owner.pageState.screenContext.emit(
            UiEvent.ErrorDialogEvent(
                throwable = it,
                message = "상품을 삭제하지 못했어요.",
            ),
        )
    }
}
