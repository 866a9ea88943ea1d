package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.show.ShowActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

internal class CollectShowStateSuspend(private val activity: ShowActivity) : suspend CoroutineScope.() -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Config and route updates are each handled in the given scope
    ub0.x0_2(ShowConfigCollector(activity), ub0.w0_2(activity.viewModel.config)).launchIn(scope)
    // launchIn does not suspend, so both collections run side by side and end when the scope is
    // cancelled.
    ub0.x0_2(ShowRouteCollector(activity), ub0.w0_2(activity.viewModel.showRoute)).launchIn(scope)
  }
}
