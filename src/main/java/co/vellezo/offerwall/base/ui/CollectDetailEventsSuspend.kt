/*
 * Suspends while collecting the detail view model's common events, handing each one to
 * DetailEventCollector for the activity.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

internal class CollectDetailEventsSuspend(private val activity: DetailBaseActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.detailCommonEventChannel.collect(DetailEventCollector(activity))
  }
}
