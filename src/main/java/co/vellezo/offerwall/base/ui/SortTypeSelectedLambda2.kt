/*
 * Passes the chosen AOSortType to the owning list fragment's view model through onSortSelected,
 * fetching the view model on each call.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.model.entity.AOSortType

internal class SortTypeSelectedLambda2(private val owner: BaseListFragment<*, *>): Function1<AOSortType,Unit> {
    override fun invoke(type: AOSortType) {
        owner.getViewModel().onSortSelected(type)
    }
}
