/*
 * Collects the view model's listCommonEventChannel with a ListEventCollector for the owner,
 * suspending for as long as collection runs.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

internal class ListEventCollectLambda(private val owner: BaseListFragment<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getViewModel().listCommonEventChannel.collect(ListEventCollector(owner))
    }
}
