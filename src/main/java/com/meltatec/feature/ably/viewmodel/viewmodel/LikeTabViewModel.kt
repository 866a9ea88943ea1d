/*
 * Keeps the like tab's page in saved state, sets a preference flag when page 2 opens, and exposes
 * that flag as badgeVisible; trackTabClick only logs analytics.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.analytics.event.EventParameter
import com.meltatec.arch.datastore.PreferenceProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.savedStateProperty
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LikeTabViewModel(
    handle: SavedStateHandle,
    private val preferenceProvider: PreferenceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Restored from the handle under "Page", starting at 0 when nothing is saved.
     */
    private val pageState = handle.savedStateProperty("Page", 0)
    val pageFlow = pageState.flow()

    fun onPageChanged(page: Int) {
        pageState.set(page)
        // Opening the codi tab hides its badge.
        if (page == 2) {
            // The write runs in a coroutine, so pageFlow updates before the preference does.
            screenContext.launch {
                preferenceProvider.edit { putBoolean("LIKE_TAB_HIDE_CODI_BADGE", true) }
            }
        }
    }

    /**
     * Emits the stored flag, or false when the key is unset, and starts as true until the first
     * stored value arrives; Eagerly collects from creation.
     */
    val badgeVisible = preferenceProvider.getBoolean("LIKE_TAB_HIDE_CODI_BADGE")
        .map { it ?: false }
        .stateIn(screenContext, SharingStarted.Eagerly, true)

    fun trackTabClick(index: Int, tabName: String) {
        // Every index other than 0 and 1 maps to LIKED_CODI.
        val screen = when (index) {
            0 -> "LIKED_GOODS"
            1 -> "NEW_FAVORITED"
            else -> "LIKED_CODI"
        }
        screenContext.analyticsTracker.logEvent(
            AnalyticsEvent.CLICK_UPPER_TAB,
            31,
            mapOf(
                EventParameter.Common.SCREEN.of(screen),
                AnalyticsParam.LABEL.of(tabName),
            ),
        )
    }
}
