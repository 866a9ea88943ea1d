package app.main

import androidx.lifecycle.SavedStateHandle
import app.config2.SuspendingAuthProvider
import app.coroutine.SavedValue
import app.coroutine.savedStateProperty
import app.coupon.state2.CartTooltipItem
import app.home.ui.AwaitPopupWebViewReady
import home.logo.HomeLogoHandler
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.repository.ConfigRepository
import app.repository.RankingRepository
import app.util.DateFormatter
import analytics3.AnalyticsContext
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.util.exception.UserCancelException
import com.garlatec.android.R
import offerwall.keys.StateCollector
import screen.ScreenContext
import screen.ScreenViewModel
import storage.datastore.PreferenceProvider
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val configRepository: ConfigRepository,
    private val appSessionProvider: SuspendingAuthProvider,
    private val preferenceProvider: PreferenceProvider,
    private val cartRepository: RankingRepository,
    promotionComponentFactoryStateFactory: StateCollector.Factory,
    private val logoState: HomeLogoHandler,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Persisted in SavedStateHandle so the selection survives process death; first default is the
     * repository's current tab, else the today tab.
     */
    private val selectedTabId: SavedValue<String> = savedStateProperty(savedStateHandle, PARAM_TAB_ID, configRepository.currentTabId ?: TODAY_TAB_ID)
    /**
     * replay = 1 keeps the last tab list for collectors that subscribe after the load.
     */
    private val tabsFlow = MutableSharedFlow<List<HomeTab>>(replay = 1)
    private val tabsState = tabsFlow.asSharedFlow()

    val tabs = tabsFlow.stateIn(screenContext, SharingStarted.Eagerly, emptyList())
    /**
     * An id missing from the list, or an empty list, falls back to the today tab.
     */
    val selectedTabIdState = combine(selectedTabId.flow, tabs) { tabId, tabs ->
        tabs.find { it.id == tabId }?.id ?: TODAY_TAB_ID
    }.stateIn(screenContext, SharingStarted.Eagerly, TODAY_TAB_ID)
    /**
     * indexOfFirst gives -1 for an unknown id, which becomes 0; for tabs [today, best] and id
     * "sale", the index is 0.
     */
    val selectedTabIndex = combine(selectedTabId.flow, tabs) { tabId, tabs ->
        tabs.indexOfFirst { it.id == tabId }.coerceAtLeast(0)
    }.stateIn(screenContext, SharingStarted.Eagerly, 0)
    val configState = configRepository.observeFiltered(null)
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    private val cartTooltipState = MutableStateFlow<CartTooltipItem?>(null)
    /**
     * A missing timestamp counts as 0, so the tooltip shows unless it was closed earlier the same
     * day.
     */
    private val tooltipVisibleState = preferenceProvider.getLong(KEY_TODAY_CART_TOOLTIP_LAST_CLOSED_TIME).map { time ->
        DateFormatter.isSameDay(Date(time ?: 0L), Date()).not()
    }.stateIn(screenContext, SharingStarted.Eagerly, false)
    val showCartTooltip = combine(cartTooltipState, tooltipVisibleState) { state, visible ->
        if (visible) state else null
    }.stateIn(
        screenContext,
        SharingStarted.WhileSubscribed(),
        null
    )
    val promotionComponentState = promotionComponentFactoryStateFactory.create(StateCollector.Tab.TODAY, null)

    init {
        screenContext.launch {
            val tabs = configRepository.resetSettings().also { tabsFlow.emit(it) }
            val initialIndex = selectedTabIndex.value
            // getOrNull covers an empty tab list, which skips the start-screen analytics.
            val tab = tabs.getOrNull(initialIndex)
            if (tab != null) {
                AnalyticsContext.startScreen = tab.screenName
                AnalyticsContext.sink?.invoke(tab.screenName)
            }
        }
        screenContext.launch {
        }
    }

    /**
     * Checks run in order: stored preferences, then login, then the saved flag. The flag is set
     * before the block runs, so it never runs twice for this saved state.
     */
    suspend fun showPopupOnce(block: AwaitPopupWebViewReady) {
        val hasPreferences = configRepository.getPreferences().first()
        if (hasPreferences) return

        val hasLogin = appSessionProvider.refreshToken()
        if (hasLogin) return

        if (savedStateHandle.get<Boolean>(PARAM_POPUP_CHECKED) == true) return

        savedStateHandle[PARAM_POPUP_CHECKED] = true
        block()
    }

    suspend fun showUpdateDialog() {
        val notice = configRepository.observeAll().first()
        if (notice == null) return

        val params = DialogEvent.DialogParams(
            messageText = notice,
            positiveText = R.string.arch_update,
            negativeText = R.string.arch_postpone,
        )
        // Suspends until the user answers. Throwing after opening the store ends the caller's
        // remaining steps.
        val isPositive = screenContext.runEffect(params)
        if (isPositive) {
            emitEvent(NavigationEvent.OpenStore())
            throw UserCancelException("사용자가 업데이트 하러 감")
        }
    }

    private companion object {
        const val PARAM_TAB_ID = "tab_id"
        const val TODAY_TAB_ID = "today"
        const val PARAM_POPUP_CHECKED = "POPUP_CHECKED"
        const val KEY_TODAY_CART_TOOLTIP_LAST_CLOSED_TIME = "TODAY_CART_TOOLTIP_LAST_CLOSED_TIME"
    }
}
