/*
 * Starts two collectors in the given scope, sending non-null config values to ShowConfigCollector
 * and non-null routes to ShowRouteCollector, so both keep running until that scope is cancelled.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.show.ShowActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal class CollectShowStateSuspend(private val activity: ShowActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Config and route updates are each handled in the given scope
    activity.viewModel.config.filterNotNull().onEach(ShowConfigCollector(activity)).launchIn(scope)
    // launchIn returns at once, so invoke finishes after starting both jobs instead of suspending.
    activity.viewModel.showRoute.filterNotNull().onEach(ShowRouteCollector(activity)).launchIn(scope)
  }
}
