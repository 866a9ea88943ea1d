/*
 * Tracks which of four liked-item pages is selected, taking it from saved state when present, else
 * from the last stored view type. Each selection goes through onPageSelected, which updates the
 * state, reports an analytics screen and launches preference writes. Those writes hide the outfit
 * badge or folder tooltip and remember the view type. The badge and tooltip flags are eagerly
 * shared state flows.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsScreen
import analytics3.AnalyticsContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import screen.ScreenContext
import screen.ScreenViewModel
import storage.datastore.DataStorePreferences

class LikeTabViewModel(
    handle: SavedStateHandle,
    val preferenceProvider: DataStorePreferences,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    // Initial page is restored from the last visited view type.
    val pageState: MutableStateFlow<Int> = handle.getMutableStateFlow(
        Page,
        runBlocking(EmptyCoroutineContext) {
            // A missing or unrecognised stored name falls back to Goods, and so does "GOODS"; for
            // example, "MARKET" gives page 2.
            when (preferenceProvider.getString("LAST_ACCESS_FOLDER_VIEW_TYPE").first()) {
                "FOLDER" -> Folder
                "MARKET" -> Market
                "OUTFIT" -> Outfit
                else -> Goods
            }
        }
    )

    val pageFlow = pageState.asStateFlow()

    init {
        reportScreen(page = pageState.value)
    }

    /**
     * Starts as true and maps a missing stored flag to false, so the flag reads true until the
     * store emits.
     */
    val codiBadgeFlow = preferenceProvider.getBoolean("LIKE_TAB_HIDE_CODI_BADGE")
        .map { it ?: false }
        .stateIn(
            screenContext,
            SharingStarted.Eagerly,
            true
        )

    val tooltipFlow = preferenceProvider.getBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP")
        .map { it ?: false }
        .stateIn(
            screenContext,
            SharingStarted.Eagerly,
            true
        )

    fun onPageSelected(page: Int) {
        pageState.value = page
        reportScreen(page)

        // Opening Outfit or Folder sets its hide flag; each write runs in its own coroutine, so
        // its order relative to the view-type write is not fixed.
        if (page == Outfit) {
            screenContext.launch {
                preferenceProvider.edit {
                    putBoolean("LIKE_TAB_HIDE_CODI_BADGE", true)
                }
            }
        }

        if (page == Folder) {
            screenContext.launch {
                preferenceProvider.edit {
                    putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true)
                }
            }
        }

        // A page outside 0..3 still updates pageState but saves no view type.
        when (page) {
            Goods -> LikeViewType.GOODS
            Folder -> LikeViewType.FOLDER
            Market -> LikeViewType.MARKET
            Outfit -> LikeViewType.OUTFIT
            else -> null
        }?.let {
            screenContext.launch {
                preferenceProvider.edit {
                    putString("LAST_ACCESS_FOLDER_VIEW_TYPE", it.name)
                }
            }
        }
    }


    companion object {
        const val Page = "Page"
        const val Goods = 0
        const val Folder = 1
        const val Market = 2
        const val Outfit = 3

        /**
         * Stores the screen name as the analytics start screen and passes it to the sink if one is
         * set; unknown pages do nothing.
         */
        fun reportScreen(page: Int) {
            when(page) {
                Goods -> AnalyticsScreen.LIKED_GOODS
                Folder -> AnalyticsScreen.LIKED_FOLDER
                Market -> AnalyticsScreen.NEW_FAVORITED
                Outfit -> AnalyticsScreen.LIKED_CODI
                else -> null
            }?.let {
                AnalyticsContext.startScreen = it.name
                AnalyticsContext.sink?.invoke(it.name)
            }
        }
    }

}
