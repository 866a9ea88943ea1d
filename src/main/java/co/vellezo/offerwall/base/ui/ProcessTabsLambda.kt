/*
 * A suspending adapter that passes a tab list to the owner fragment's view model for processing.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel

internal class ProcessTabsLambda(
    private val owner: BaseListFragment<*, *>
) {
    suspend fun invoke(list: List<Any?>) {
        owner.getViewModel().processTabs(
            list,
        )
    }
}
