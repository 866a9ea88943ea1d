package app.lorsadex.presenter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coroutine.launchWithHandler
import app.filter.sync.TaggedGoodsItem
import app.filter.sync.TaggedGoodsState
import commerce.goods.GoodsLoggingMapper
import kotlinx.coroutines.flow.update
import story.StoryTaggedGoods

/**
 * The goods tagged on the page's stories: loads them per story (cached by story sno), shows the
 * current story's list, and adds/removes goods picked in the tagging sheet.
 */
class StickerManager(
    val pageState: StoryPageState,
    val goodsCardFactory: GoodsLoggingMapper,
    /** Whether the page is still shown in the viewer. */
    val isActive: () -> Boolean,
) {
    /** The tagged goods last applied for each story sno. */
    val goodsCache = mutableMapOf<Long, List<TaggedGoodsItem>>()

    /** Caches [goods] for [storySno] and shows them when that story is the current one. */
    fun applyGoods(storySno: Long, goods: List<TaggedGoodsItem>) {
        goodsCache[storySno] = goods
        pageState.state.update {
            if (it.currentStorySno == storySno) it.copy(taggedGoods = TaggedGoodsState(goods, isLoaded = true)) else it
        }
    }

    /** Fetched goods as list items; a goods already shown keeps its card state. */
    fun mergeStickers(storySno: Long, profile: List<StoryTaggedGoods>): List<TaggedGoodsItem> {
        val shown = goodsCache[storySno].orEmpty().associateBy { it.tagged.goods.item.goodsSno }
        return profile.map { tagged -> TaggedGoodsItem(tagged, shown[tagged.goods.item.goodsSno]?.cardState) }
    }

    /** Logs a completed add or removal of [goodsIds] on [storySno]. */
    fun notifyResult(event: AnalyticsEvent, storySno: Long, goodsIds: List<Long>) {
        pageState.screenContext.tracker.trackEventObjectWithDefaults(
            event,
            params = mapOf(
                AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                AnalyticsParam.GOODS_SNO.withValue(goodsIds.joinToString(",")),
            ),
        )
    }

    /** The goods picked in the tagging sheet: those not yet tagged are added, the unpicked ones removed. */
    fun selectTaggedGoods(selectedGoodsSnos: List<Long>) {
        val storySno = pageState.currentState.currentStorySno ?: return
        val tagged = pageState.currentState.taggedGoods.goodsSnos
        val add = selectedGoodsSnos.filter { it !in tagged }
        val remove = tagged.filter { it !in selectedGoodsSnos }
        if (add.isEmpty() && remove.isEmpty()) return
        pageState.screenContext.launchWithHandler(
            block = { addAndRemoveGoods(storySno, add, remove) },
            onError = AddStickerErrorHandler(this, storySno),
        )
    }

    /** Opening the tagging sheet loads the current story's goods. */
    fun openTaggedGoods() {
        val storySno = pageState.currentState.currentStorySno ?: return
        pageState.screenContext.launchWithHandler(block = { loadPage(storySno) }, onError = EmptyStickersOnError(this, storySno))
    }

    /** Closing the tagging sheet reloads the current story's goods. */
    fun closeTaggedGoods() {
        val storySno = pageState.currentState.currentStorySno ?: return
        pageState.screenContext.launchWithHandler(block = { refreshPage(storySno) }, onError = NoOpErrorHandler())
    }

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

    suspend fun loadPage(storySno: Long) {
        val profile = pageState.repository.fetchGoods(storySno)
        applyGoods(storySno, mergeStickers(storySno, profile))
    }

    private suspend fun refreshPage(storySno: Long) {
        val profile = pageState.repository.fetchGoods(storySno)
        applyGoods(storySno, mergeStickers(storySno, profile))
    }
}
