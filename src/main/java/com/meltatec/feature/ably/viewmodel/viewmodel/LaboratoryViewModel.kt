/*
 * Exposes two experiment flags from the repository as state and flips each one on request. A
 * toggle negates the cached value, logs the new value to analytics, then saves it through the
 * repository in a coroutine; the exposed state changes only when the repository's observe flow
 * emits.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.repository.LaboratoryRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LaboratoryViewModel(
    private val laboratoryRepository: LaboratoryRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    companion object

    /**
     * Starts true and collects upstream only while subscribed; distinctUntilChanged drops repeated
     * equal values.
     */
    val goodsLiked =
        laboratoryRepository.observeGoodsLiked()
            .distinctUntilChanged()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(), true)

    fun toggleFenbeRia() {
        // Reads the cached value, so a cached false writes true; two calls before the repository
        // emits both write the same value.
        val liked = !goodsLiked.value
        screenContext.analyticsTracker.track(
            AnalyticsEvent.TOGGLE_EXPERIMENT,
            params = mapOf(
                AnalyticsParam.EXPERIMENT_ID to "like_folder",
                AnalyticsParam.STATUS to liked,
            ),
        )
        // The write runs asynchronously, after the analytics event is sent.
        screenContext.launch {
            laboratoryRepository.setGoodsLiked(liked)
        }
    }

    val gifEnabled =
        laboratoryRepository.observeGifEnabled()
            .distinctUntilChanged()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(), true)

    fun toggleGif() {
        // Same as toggleFenbeRia: before the first emission this reads the initial true.
        val enabled = !gifEnabled.value
        screenContext.analyticsTracker.track(
            AnalyticsEvent.TOGGLE_EXPERIMENT,
            params = mapOf(
                AnalyticsParam.EXPERIMENT_ID to "gif_image",
                AnalyticsParam.STATUS to enabled,
            ),
        )
        screenContext.launch {
            laboratoryRepository.setGifEnabled(enabled)
        }
    }
}
