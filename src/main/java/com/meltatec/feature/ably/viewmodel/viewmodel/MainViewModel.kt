/*
 * Loads the main bottom tabs from the settings repository, picks the first tab to show, and keeps
 * the selected tab id in saved state. The init coroutine fills tabs before it calls selectPage,
 * because selectPage looks up ids in tabs.value and ignores any id that is not there. A deeplink
 * tab is never selected: choosing it sends a deeplink effect instead. The MAIN trace runs from
 * construction until the tab list is ready.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.savedStateProperty
import com.meltatec.feature.ably.domain.entity.config.MainTab
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import app.repository.SettingsRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val handle: SavedStateHandle,
    private val configRepository: SettingsRepository,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    val performanceTracker = performanceProvider.createTrace("MAIN")

    private val tabIdState = handle.savedStateProperty<String?>("tab_id", null)
    val selectedTabId = tabIdState.flow()

    private val mutableTabs = MutableStateFlow<List<MainTab>>(emptyList())
    val tabs = mutableTabs.asStateFlow()

    init {
        screenContext.launch {
            // A null result becomes an empty list, and tabs that fail MainTabType.validation are
            // dropped before they are published.
            val tabs = configRepository.removeSettings().orEmpty()
                .filter { MainTabType.validation(it) }
            mutableTabs.value = tabs

            // A saved tab id must still exist; the configured default is taken as is.
            val defaultTabId = handle.get<String>("tab_id")
            // For example, a saved "shop" with tabs [home, shop] stays "shop", and a saved "event"
            // that is not in the list becomes "home". With no saved id, the configured default is
            // used, or "home" if there is none.
            val validDefaultTabId = if (defaultTabId == null) {
                configRepository.getDefaultMainTab() ?: "home"
            } else {
                defaultTabId
                    .takeIf { tabs.map { it.id }.contains(defaultTabId) }
                    ?: "home"
            }

            performanceTracker.stop()
            selectPage(validDefaultTabId)
        }
    }

    fun selectPage(pageId: String) {
        // Unknown ids leave the selection unchanged, and so does "home" when no home tab was
        // loaded.
        val tab = tabs.value.firstOrNull { it.id == pageId } ?: return
        if (tab.type == MainTabType.DEEPLINK) {
            // A deeplink tab without a string "deeplink" query does nothing at all.
            val link = tab.defaultQuery?.get("deeplink") as? String ?: return
            sendAction(GlobalEffect.fromDeeplink(link))

            // Fall back to the home tab when no tab is selected yet.
            if (tabIdState.get() == null) tabIdState.set("home")
            return
        }
        tabIdState.set(pageId)
    }

    fun showToast() {
        sendAction(ToastEffect.Show(message = MessageIds.toastMessage))
    }

    fun trackBottomTabClick(tab: MainTab) {
        tracker.logEvent(
            AnalyticsEvent.CLICK_BOTTOM_TAB,
            params = mapOf(AnalyticsParam.LABEL.of(tab.name)),
        )
    }
}
