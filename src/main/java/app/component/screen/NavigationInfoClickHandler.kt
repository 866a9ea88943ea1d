package app.component.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo
import kotlin.collections.mapOf
import app.navigation.NavigationRequest
import app.assembly.ComponentScreenViewModel2
import app.assembly.ComponentScreenViewModel

/**
 * Handles a click on a dropdown navigation entry: logs the click, then either opens the
 * deeplink or stores the new screen name and next token and runs the reset action.
 */
class NavigationInfoClickHandler(
    val viewModel: ComponentScreenViewModel2,
    val actions: ComponentScreenViewModel,
) : Function1<NavigationInfo, Unit> {

    override fun invoke(navInfo: NavigationInfo) {
        val resetAction = NavigationResetAction(actions, navInfo)
        val handle = viewModel.savedStateHandle
        val loadingState = viewModel.loadingState

        // The click is logged before either branch, so it is recorded even when a deeplink is
        // opened.
        viewModel.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_DROPDOWN_DETAIL,
            params = mapOf(AnalyticsParam.CATEGORY_NAME of navInfo.navigatorTitle),
        )

        val deeplink = navInfo.deeplink
        // With a deeplink, the screen name, the next token and the saved state stay untouched, and
        // the reset action never runs.
        if (deeplink != null) {
            viewModel.screenContext.navigate(NavigationRequest.DeeplinkFactory.create(deeplink))
            loadingState.value = false
            return
        }

        // The flows and the saved state get the same values. The reset action runs last, after
        // both are written.
        viewModel.screenNameFlow.tryEmit(navInfo.screenName)
        viewModel.nextTokenFlow.tryEmit(navInfo.nextToken)
        handle["screen_name"] = navInfo.screenName
        handle["next_token"] = navInfo.nextToken
        loadingState.value = false
        resetAction.invoke()
    }
}
