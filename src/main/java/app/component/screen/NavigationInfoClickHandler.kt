package app.component.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo
import kotlin.collections.mapOf
import app.navigation.NavigationRequest
import analytics3.CompositeTracker
import viewmodel.ComponentScreenController
import app.assembly.ComponentScreenViewModel

/**
 * Handles a click on a dropdown navigation entry: logs the click, then either opens the
 * deeplink or stores the new screen name and next token and runs the reset action.
 */
class NavigationInfoClickHandler(
    val viewModel: ComponentScreenController,
    val actions: ComponentScreenViewModel,
) : Function1<NavigationInfo, Unit> {

    override fun invoke(navInfo: NavigationInfo) {
        val resetAction = NavigationResetAction(actions, navInfo)
        val handle = viewModel.savedStateHandle
        val loadingState = viewModel.loadingState

        // The click is logged before either branch, so it is recorded even when a deeplink is
        // opened.
        CompositeTracker.track(
            viewModel.screenContext.analyticsContext,
            AnalyticsEvent.CLICK_DROPDOWN_DETAIL,
            0,
            mapOf(AnalyticsParam.CATEGORY_NAME.of(navInfo.navigatorTitle)),
            null,
            10,
        )

        val deeplink = navInfo.deeplink
        // With a deeplink, the screen name, the next token and the saved state stay untouched, and
        // the reset action never runs.
        if (deeplink != null) {
            viewModel.navigate(NavigationRequest.DeeplinkFactory.create(deeplink))
            loadingState.j(null, false)
            return
        }

        // The flows and the saved state get the same values. The reset action runs last, after
        // both are written.
        viewModel.screenNameFlow.update(navInfo.screenName)
        viewModel.nextTokenFlow.update(navInfo.nextToken)
        handle.e(navInfo.screenName, "screen_name")
        handle.e(navInfo.nextToken, "next_token")
        loadingState.j(null, false)
        resetAction.invoke()
    }
}
