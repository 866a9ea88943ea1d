/*
 * When invoked with a scope, starts collecting the activity view model's postbackCompleted flow in
 * that scope and runs a TabsLoader for the activity on each emitted value; it returns without
 * waiting for the collection.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PostbackCompletedCollector(private val activity: ListPagerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        vm.postbackCompleted.onEach(TabsLoader(activity)).launchIn(scope)
    }
}
