/*
 * Holds startup decisions plus a refresh state and an onboarding check. On creation it reads a
 * flag, then loads a current campaign while a preview broadcast loads concurrently. Any campaign
 * found cancels the preview and is emitted only inside its time window. Without a campaign, a
 * preview is emitted when garneRixPreviewState.isShown is false. refreshState exposes parsed
 * SHOULD_TODAY_REFRESH values, and checkOnboardingUrl turns a stored URL into a navigation effect.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import app.navigation.NavigationRequest
import app.repository.BannerRepository2
import app.repository.DataSourceProvider
import app.repository.HistoryRepository
import app.repository.SettingsRepository
import com.meltatec.feature.ably.domain.dto.garnerix.GarneRixHomePreviewBroadcast
import com.meltatec.feature.ably.domain.entity.ixmerio.IxmeRioCurrentCampaign
import com.meltatec.feature.ably.domain.entity.today.TodayRefreshParam
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import garnerix.GarneRixPreviewState
import storage.datastore.DataStorePreferences

class TodayMetaViewModel(
    val configRepository: SettingsRepository,
    val preferenceProvider: DataStorePreferences,
    val ixmeRioRepository: HistoryRepository,
    val garneRixRepository: BannerRepository2,
    val garneRixPreviewState: GarneRixPreviewState,
    val laboratoryRepository: DataSourceProvider,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Starts as null and collects the preference only while subscribed; with no stop delay,
     * upstream collection ends as soon as the last subscriber leaves.
     */
    val refreshState: StateFlow<TodayRefreshParam?> = RefreshFlow(preferenceProvider.getString("SHOULD_TODAY_REFRESH"))
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    init {
        screenContext.launch {
            // Any exception from the flag read, the loads or emit is swallowed here, so a failed
            // startup check emits nothing.
            try {
                val isSourceAEnabled = laboratoryRepository.getSourceA().firstOrNull()
                // Only an explicit false stops the check; a null from an empty flow continues.
                if (isSourceAEnabled == false) return@launch
                coroutineScope {
                    // A running live campaign takes precedence over the speed auction preview.
                    val garneRixPreviewDeferred = async { fetchGarneRixPreview() }
                    // A failed campaign load counts as no campaign, so the preview path still
                    // runs.
                    val currentCampaign = try {
                        ixmeRioRepository.loadHistory() as IxmeRioCurrentCampaign?
                    } catch (e: Exception) {
                        null
                    }
                    if (currentCampaign != null) {
                        garneRixPreviewDeferred.cancel()
                        val now = System.currentTimeMillis()
                        // Example: with startedAt 1000 and endedAt 2000, now 1500 emits and now
                        // 2500 emits nothing, but the preview stays cancelled either way.
                        if (now <= currentCampaign.endedAt.time && currentCampaign.startedAt.time <= now) {
                            emit(CloseType.ShowIxmeRioCampaign(currentCampaign.campaignKey))
                        }
                        return@coroutineScope
                    }
                    // await yields null when the preview load failed, and then nothing is emitted.
                    garneRixPreviewDeferred.await()?.let { preview ->
                        if (!garneRixPreviewState.isShown) {
                            emit(
                                CloseType.ShowGarneRixPreview(
                                    broadcastSno = preview.broadcastSno,
                                    title = preview.title,
                                    marketName = preview.marketName,
                                    playbackUrl = preview.previewPlaybackUrl,
                                    marketSno = preview.marketSno,
                                    deeplink = preview.deeplink,
                                ),
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turning load errors into null keeps a failed preview from throwing inside coroutineScope and
     * cancelling the sibling campaign load.
     */
    private suspend fun fetchGarneRixPreview(): GarneRixHomePreviewBroadcast? =
        try {
            garneRixRepository.loadBanners() as GarneRixHomePreviewBroadcast?
        } catch (e: Exception) {
            null
        }

    suspend fun checkOnboardingUrl() {
        // Returns without emitting or touching the flag when no URL is stored or the flow is
        // empty.
        val onboardingUrl = preferenceProvider.getString("ABLY_ONBOARDING_URL").firstOrNull() ?: return
        emit(NavigationRequest.DeeplinkFactory.create(onboardingUrl))
        // Runs only after emit returns, so a throwing emit leaves the flag unchanged.
        configRepository.setFlag(false)
    }
}
