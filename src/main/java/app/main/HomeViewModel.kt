package app.main

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import app.auth2.UserRepositoryHolder
import app.config2.SuspendingAuthProvider
import app.coroutine.cartWebIntent
import app.coupon.state2.CartTooltipItem
import home.logo.HomeLogoHandler
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.navigation.NavigationRequest
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.util.DateFormatter
import analytics3.AnalyticsContext
import com.meltatec.feature.ably.data.api.PromotionAPI
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.promotion.PromotionComponents
import com.garlatec.android.util.exception.UserCancelException
import com.garlatec.android.R
import network.ApiProvider
import offerwall.keys.FloatingButtonPresenter
import offerwall.keys.PromotionFloatingButtonItem
import screen.ScreenContext
import screen.ScreenViewModel
import storage.datastore.DataStorePreferences
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val configRepository: SettingsRepository,
    private val appSessionProvider: SuspendingAuthProvider,
    internal val preferenceProvider: DataStorePreferences,
    internal val cartRepository: RankingRepository,
    apiProvider: ApiProvider,
    val logoState: HomeLogoHandler,
    getUserFlow: UserRepositoryHolder,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * Persisted in SavedStateHandle so the selection survives process death; first default is the
     * stored default home tab, else the today tab.
     */
    val selectedTabId: MutableStateFlow<String> =
        savedStateHandle.getMutableStateFlow(PARAM_TAB_ID, configRepository.getLabel() ?: TODAY_TAB_ID)
    /**
     * replay = 1 keeps the last tab list for collectors that subscribe after the load.
     */
    private val tabsFlow = MutableSharedFlow<List<HomeTab>>(replay = 1)
    val tabsState = tabsFlow.asSharedFlow()

    val tabs = tabsFlow.stateIn(screenContext, SharingStarted.Eagerly, emptyList())
    /**
     * An id missing from the list, or an empty list, falls back to the today tab.
     */
    val selectedTabIdState = combine(selectedTabId, tabs) { tabId, tabs ->
        tabs.find { it.id == tabId }?.id ?: TODAY_TAB_ID
    }.stateIn(screenContext, SharingStarted.Eagerly, TODAY_TAB_ID)
    /**
     * indexOfFirst gives -1 for an unknown id, which becomes 0; for tabs [today, best] and id
     * "sale", the index is 0.
     */
    val selectedTabIndex = combine(selectedTabId, tabs) { tabId, tabs ->
        tabs.indexOfFirst { it.id == tabId }.coerceAtLeast(0)
    }.stateIn(screenContext, SharingStarted.Eagerly, 0)
    /** The search placeholder text of the top bar. */
    val configState = configRepository.observeFiltered(null)
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    /** The cart badge count: the signed-in user's cart count (0 without a user). */
    val cartCount: StateFlow<Int> = getUserFlow.userRepository.observeUser()
        .map { it.cartsCount }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), 0)

    internal val cartTooltipState = MutableStateFlow<CartTooltipItem?>(null)
    /**
     * A missing timestamp counts as 0, so the tooltip shows unless it was closed earlier the same
     * day.
     */
    val tooltipVisibleState = preferenceProvider.getLong(KEY_TODAY_CART_TOOLTIP_LAST_CLOSED_TIME).map { time ->
        DateFormatter.isSameDay(Date(time ?: 0L), Date()).not()
    }.stateIn(screenContext, SharingStarted.Eagerly, false)
    val showCartTooltip = combine(cartTooltipState, tooltipVisibleState) { state, visible ->
        if (visible) state else null
    }.stateIn(
        screenContext,
        SharingStarted.WhileSubscribed(),
        null
    )

    private val promotionApi = apiProvider.create(PromotionAPI::class.java)

    /** The promotion components (banners, floating buttons) of the today screen; null until loaded or when there are none. */
    val promotionComponentState = MutableStateFlow<PromotionComponents?>(null)

    /** The today promotion's first floating button, or null when the promotion has none. */
    val floatingButtonState: StateFlow<PromotionFloatingButtonItem?> = promotionComponentState.map { components ->
        components?.floatingButtons?.firstOrNull()?.let { button ->
            FloatingButtonPresenter(button.item, button.logging, components.promotionSno, preferenceProvider, screenContext)
        }
    }.stateIn(screenContext, SharingStarted.Eagerly, null)

    init {
        screenContext.launch {
            @Suppress("UNCHECKED_CAST")
            val tabs = (configRepository.resetSettings() as? List<HomeTab>).orEmpty().also { tabsFlow.emit(it) }
            val initialIndex = tabs.indexOfFirst { it.id == selectedTabId.value }.coerceAtLeast(0)
            // getOrNull covers an empty tab list, which skips the start-screen analytics.
            val tab = tabs.getOrNull(initialIndex)
            if (tab != null) {
                AnalyticsContext.startScreen = tab.screenName
                AnalyticsContext.sink?.invoke(tab.screenName)
            }
        }
        refreshPromotion()
    }

    /** Reloads the today screen's promotion components; a failed load keeps the last ones. */
    fun refreshPromotion() {
        screenContext.launch {
            runCatching { promotionApi.getPromotionComponents(PROMOTION_SCREEN_TODAY, null).component?.toEntity() }
                .onSuccess { promotionComponentState.value = it }
        }
    }

    /** Loads the cart tooltip of the top bar's cart button. */
    suspend fun showCartTooltip() = CartTooltipLoader(this).load()

    /** false takes the cart tooltip down (the cart preview it points at was closed); the next load shows it again. */
    fun setTooltipState(visible: Boolean) {
        if (!visible) cartTooltipState.value = null
    }

    /** Opens the search screen with the keyboard shown. */
    fun onClickSearch() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_SEARCH)
        screenContext.dispatchAim(
            NavigationRequest(
                action = "com.meltatec.intent.action.SEARCH",
                extras = mapOf("show_keyboard" to true),
            )
        )
    }

    /** Opens the search placeholder's promotion link. */
    fun onClickPlaceholder() {
        screenContext.launch { SearchPromotionClickLambda(this@HomeViewModel)() }
    }

    /** Opens the cart from the top bar's cart icon. */
    fun onClickCart() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_CART)
        screenContext.navigate(NavigationRequest.cartWebIntent("CARTICON"))
    }

    /** Opens the benefits page. */
    fun onClickBenefits() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_BENEFITS)
        screenContext.launch { loadStringAndShow() }
    }

    /** Opens the stored benefits link, if there is one. */
    suspend fun loadStringAndShow() = LoadStringAndShowAction(this)(screenContext)

    /** The update dialog, then the one-time popup ([openPopup]), in turn. */
    fun launchPopupChain(openPopup: suspend () -> Unit): Job =
        screenContext.launch { FeedbackLoadLambda(this@HomeViewModel, openPopup)() }

    /**
     * Checks run in order: stored preferences, then login, then the saved flag. The flag is set
     * before the block runs, so it never runs twice for this saved state.
     */
    suspend fun showPopupOnce(block: (suspend () -> Unit)?) {
        val hasPreferences = configRepository.getPreferences().first()
        if (hasPreferences) return

        val hasLogin = appSessionProvider.refreshToken()
        if (hasLogin) return

        if (savedStateHandle.get<Boolean>(PARAM_POPUP_CHECKED) == true) return

        savedStateHandle[PARAM_POPUP_CHECKED] = true
        block?.invoke()
    }

    suspend fun showUpdateDialog() {
        val notice = configRepository.observeAll().first()
        if (notice == null) return

        val params = DialogEvent.DialogParams(
            message = notice,
            positiveTextRes = R.string.arch_update,
            negativeTextRes = R.string.arch_postpone,
        )
        // Suspends until the user answers. Throwing after opening the store ends the caller's
        // remaining steps.
        val isPositive: Boolean = screenContext.runEffect(params)
        if (isPositive) {
            emit(NavigationEvent.OpenStore())
            throw UserCancelException("사용자가 업데이트 하러 감")
        }
    }

    private companion object {
        const val PARAM_TAB_ID = "tab_id"
        const val TODAY_TAB_ID = "today"
        const val PARAM_POPUP_CHECKED = "POPUP_CHECKED"
        const val KEY_TODAY_CART_TOOLTIP_LAST_CLOSED_TIME = "TODAY_CART_TOOLTIP_LAST_CLOSED_TIME"
        const val PROMOTION_SCREEN_TODAY = "TODAY"
    }
}
