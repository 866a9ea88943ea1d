package com.meltatec.feature.ably.data.impl

import app.config.source.ScreenRequestSource
import app.flow2.ContextHolder
import app.repository.GoodsAdvertisementStore
import com.meltatec.feature.ably.data.api.AdvertisementAPI
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.ApiProvider

/**
 * The app's ad event log: each display, click, like and unlike of an ad goods is stored in the
 * local buffer ([screenRequestSource]) at once, and the buffer is posted to the backend
 * (`ad/events/`) when [advertisementFlow] runs (when a screen of the app pauses, and before a
 * restart). Writes and sends run on the app's own scope, so callers never wait for them.
 */
class AdvertisementEventRepository(
    apiProvider: ApiProvider,
    val screenRequestSource: ScreenRequestSource,
    coroutineDelegate: ContextHolder,
) : GoodsAdvertisementStore {

    val advertisementApi: AdvertisementAPI = apiProvider.createApi(AdvertisementAPI::class.java)

    /** How many of the newest stored events are kept when the backend asks for a retry later. */
    val retryId: Long = MAX_EVENTS_KEPT_FOR_RETRY

    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    /** One send at a time, so two sends never post the same stored rows. */
    private val sendLock = Mutex()

    override fun advertisementFlow(): Job = scope.launch {
        sendLock.withLock { AdEventSendLauncher(this@AdvertisementEventRepository).launch() }
    }

    override fun addAdvertisement(info: GoodsAdvertisementInfo) {
        store(ACTION_DISPLAY, info)
    }

    /** No screen selects an ad by its ids alone: without the ad's list and campaign no event can be stored. */
    override fun selectAdvertisement(goodsId: Long?, advertisementId: Long?) {
    }

    override fun updateAdvertisement(info: GoodsAdvertisementInfo) {
        store(ACTION_CLICK, info)
    }

    override fun removeAdvertisement(info: GoodsAdvertisementInfo) {
        store(ACTION_UNLIKE, info)
    }

    override fun markAdvertisementViewed(info: GoodsAdvertisementInfo) {
        store(ACTION_LIKE, info)
    }

    override suspend fun clear() {
        screenRequestSource.deleteAllEvents()
    }

    private fun store(action: String, info: GoodsAdvertisementInfo) {
        scope.launch {
            screenRequestSource.requestScreen(action, info.goodsSno, info.listId, info.campaignId, info.parameters)
        }
    }

    companion object {
        // The actions as the web pages name them to the app's bridge (AblyBridgeUseCase.trackAdvertisement).
        const val ACTION_DISPLAY = "display"
        const val ACTION_CLICK = "click"
        const val ACTION_LIKE = "like"
        const val ACTION_UNLIKE = "unlike"

        /** Ten batches of 30. */
        const val MAX_EVENTS_KEPT_FOR_RETRY = 300L
    }
}
