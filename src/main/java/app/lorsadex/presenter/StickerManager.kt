package app.lorsadex.presenter

import analytics.AnalyticsEvent
class StickerManager {
    private suspend fun addAndRemoveGoods(storySno: Long, addGoodsIds: List<Long>, removeGoodsIds: List<Long>) {
        val repo = pageState.repository
        // Empty lists skip the network call and its analytics event.
        if (addGoodsIds.isNotEmpty()) {
            repo.addGoods(storySno, addGoodsIds)
            notifyResult(AnalyticsEvent.COMPLETE_ADD_GOODS, storySno, addGoodsIds)
        }
        // Removal here sends no COMPLETE_REMOVE_GOODS event, unlike removeGoods.
        if (removeGoodsIds.isNotEmpty()) {
            repo.deleteTaggedGoods(storySno, removeGoodsIds)
        }
        // Fetches once after both edits, so applied goods come from a fresh fetch.
        val profile = repo.fetchGoods(storySno)
        applyGoods(storySno, mergeStickers(storySno, profile))
    }

    private suspend fun removeGoods(storySno: Long, goodsIds: List<Long>) {
        pageState.repository.deleteTaggedGoods(storySno, goodsIds)
        notifyResult(AnalyticsEvent.COMPLETE_REMOVE_GOODS, storySno, goodsIds)
    }

    private suspend fun loadPage(storySno: Long) {
        val profile = pageState.repository.fetchGoods(storySno)
        applyGoods(storySno, mergeStickers(storySno, profile))
    }

    private suspend fun refreshPage(storySno: Long) {
        val profile = pageState.repository.fetchGoods(storySno)
        applyGoods(storySno, mergeStickers(storySno, profile))
    }
}
