/*
 * Loads a screen's component metadata and exposes it, together with dropdown navigator state, as
 * read-only StateFlows for the UI. The screen name and next token live in two replaying shared
 * flows that are seeded from SavedStateHandle in init. Combining the two flows triggers a
 * repository fetch, and its result fills the screen, the selected title and the navigator list. A
 * navigation click either sends a deeplink effect, or pushes a new name and token into those flows
 * and writes them back to the saved state. The dropdown's expanded flag is a separate boolean,
 * toggled or collapsed by the click handlers, which also log analytics events.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.component

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo
import com.meltatec.feature.ably.domain.repository.ScreenRepository
import com.meltatec.feature.ably.domain.repository.ShakDeliveryRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.shak.ShakDeliveryController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ComponentMetaViewModel(
    private val savedStateHandle: SavedStateHandle,
    screenRepository: ScreenRepository,
    private val shakDeliveryRepository: ShakDeliveryRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Because of replay = 1 with DROP_OLDEST, tryEmit never fails, and the value emitted in init
     * before launchIn is still delivered to the combine collector that starts afterwards.
     */
    private val screenNameInput: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * This flow is nullable, so a missing "next_token" still emits null, and combine needs that
     * value because it waits until both flows have emitted at least once.
     */
    private val nextTokenInput: MutableSharedFlow<String?> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val screenState: MutableStateFlow<ComponentScreen?> = MutableStateFlow(null)
    val screen: StateFlow<ComponentScreen?> = screenState.asStateFlow()

    val shakController = ShakDeliveryController(shakDeliveryRepository)

    private val unrollState = MutableStateFlow(false)
    val unrolled: StateFlow<Boolean> = unrollState.asStateFlow()

    private val selectedTitleState = MutableStateFlow("")
    val selectedTitle: StateFlow<String> = selectedTitleState.asStateFlow()

    private val navigatorListState = MutableStateFlow<List<NavigationInfo>>(emptyList())
    val navigatorList: StateFlow<List<NavigationInfo>> = navigatorListState.asStateFlow()

    init {
        // A missing screen name becomes an empty string instead of null, so the name flow still
        // emits and the combine can start.
        savedStateHandle.get<String>("screen_name").orEmpty().let {
            screenNameInput.tryEmit(it)
        }
        savedStateHandle.get<String>("next_token").let {
            nextTokenInput.tryEmit(it)
        }

        // 화면 이름이나 다음 토큰이 바뀔 때마다 화면 메타를 다시 불러온다.
        screenNameInput.combine(nextTokenInput) { screenName, nextToken ->
            val screenMeta = screenName.let { screenName ->
                screenRepository.screenMeta(screenName, nextToken)
            }
            // The repository call runs inside the combine transform, so each new name or token
            // reloads the screen before these three state values are replaced.
            screenState.value = screenMeta.screen
            // When the loaded screen has no dropdown navigator, the title resets to empty and the
            // list to empty, so entries from a previously shown screen do not remain.
            selectedTitleState.value = screenMeta.screen.dropdownNavigator?.selectedTitle.orEmpty()
            navigatorListState.value = screenMeta.screen.dropdownNavigator?.navigatorList ?: emptyList()
        }.launchIn(screenContext)
    }

    fun onClickNavigation(navigationInfo: NavigationInfo, nextAction: () -> Unit) {
        analytics.logEvent(
            AnalyticsEvent.CLICK_DROPDOWN_DETAIL,
            params = mapOf(AnalyticsParam.CATEGORY_NAME.toParam(navigationInfo.navigatorTitle)),
        )
        val deeplink = navigationInfo.deeplink
        // A deeplink takes priority: the screen is not reloaded, the saved state is untouched and
        // nextAction is not called, and only the dropdown is collapsed.
        if (deeplink != null) {
            sendAction(GlobalEffect.fromDeeplink(deeplink))
            collapseDropdown()
            return
        }

        // These emissions feed the combine set up in init, which fetches the metadata for the
        // chosen navigation target.
        screenNameInput.tryEmit(navigationInfo.screenName)
        nextTokenInput.tryEmit(navigationInfo.nextToken)

        // Writing the new values back means that a ViewModel recreated from saved state seeds its
        // flows with the navigated screen rather than the original arguments.
        savedStateHandle["screen_name"] = navigationInfo.screenName
        savedStateHandle["next_token"] = navigationInfo.nextToken
        collapseDropdown()
        // nextAction runs only after the new inputs are emitted and the dropdown is collapsed.
        nextAction()
    }

    fun onClickBanner() {
        // Nothing happens when no screen is loaded yet, when the screen has no banner, or when the
        // banner has no deeplink, and the analytics event is logged only when a link is actually
        // sent.
        screen.value?.banner?.let {
            it.deeplink?.let { link ->
                analytics.logEvent(AnalyticsEvent.CLICK_SUB_BANNER)
                sendAction(GlobalEffect.fromDeeplink(link))
            }
        }
    }

    fun collapseDropdown() {
        unrollState.value = false
    }

    fun toggleDropdown() {
        // The logged IS_UNROLL value is the state after toggling; for example, a collapsed
        // dropdown logs true.
        val isExpand = unrolled.value.not()
        unrollState.value = isExpand
        analytics.logEvent(
            AnalyticsEvent.CLICK_DROPDOWN_HEADER,
            params = mapOf(AnalyticsParam.IS_UNROLL.toParam(isExpand)),
        )
    }

    /**
     * 이벤트 페이지 노출 여부에 따라 이벤트 웹 페이지로 이동하거나, 샥 배송 정보로 다이얼로그를 띄워준다.
     */
    fun onClickShakTimer(showEventPage: Boolean) {
        // The event is logged before branching, so both the web-page path and the dialog path
        // record CLICK_SUB_BANNER.
        analytics.logEvent(AnalyticsEvent.CLICK_SUB_BANNER)
        // The work is launched in scope because the dialog branch suspends while reading the
        // repository flow.
        scope.launch {
            if (showEventPage) {
                sendAction(
                    event = GlobalEffect(
                        action = "com.meltatec.intent.action.WEB",
                        extras = mapOf("url" to "events/2405"),
                    ),
                )
            } else {
                // first() suspends until the delivery info flow emits, then takes only that first
                // value and passes it to the dialog effect.
                val nextToken = shakDeliveryRepository.shakDeliveryInfo().first()
                sendAction(
                    DialogEffects.ShowDialog(nextToken),
                )
            }
        }
    }
}
