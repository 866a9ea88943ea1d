/*
 * Moves the screen to another navigation entry by pointing the view model's flows and context
 * handle at it, clearing its per-entry state and items, then reloading.
 */
package app.component.screen

import app.assembly.ComponentScreenViewModel
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo

/**
 * Switches the screen to the given navigation entry, resets its state and reloads the component.
 */
class NavigationResetAction(
    val viewModel: ComponentScreenViewModel,
    val navigationInfo: NavigationInfo,
) : () -> Unit {
    override fun invoke() {
        val screenName = navigationInfo.screenName
        val nextToken = navigationInfo.nextToken
        viewModel.screenNameFlow.value = screenName
        viewModel.nextTokenFlow.value = nextToken
        viewModel.screenContext.handle["screen_name"] = screenName
        viewModel.screenContext.handle["next_token"] = nextToken
        // Pending view-event parameters, default params, both filter maps and analytics parameters
        // are all cleared before the fixed filters load again, so nothing from the previous entry
        // carries over.
        viewModel.pendingViewEventParams = null
        viewModel.screenContext.retainedState.setDefaultParams(null, null)
        viewModel.filterTypeList.value = emptyMap()
        viewModel.dependOnFilterScoped.value = emptyMap()
        viewModel.analyticsParams = emptyMap()
        viewModel.loadFixedFilters()
        viewModel.items.clear()
        viewModel.items.publish()
        viewModel.reset()
    }
}
