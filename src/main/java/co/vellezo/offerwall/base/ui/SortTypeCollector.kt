/*
 * Shows each emitted sort type's filterName as the list fragment's subtitle.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOSortType

internal class SortTypeCollector(private val owner: BaseListFragment<*, *>) :
    suspend (AOSortType) -> Unit {
    override suspend fun invoke(value: AOSortType) {
        owner.setSubtitle(value.filterName)
    }
}
