/*
 * Owns a sort store filled at creation with every sort the source lists, and applies a sort when
 * the store reports a picked result.
 */
package app.delivery2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.repository.SortSource
import app.sortfilter.SortFilterStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class SortFilterViewModelDelegator @AssistedInject constructor(
    @Assisted val onRequestReset: () -> Unit,
    @Assisted val getSortLogging: () -> Map<String, String>,
    sortRepository: SortSource,
    val screenContext: ScreenContext,
) {
    val sortFilter = SortFilterStore(screenContext, ::handleSortRequestResult)

    init {
        sortFilter.updateSortList(sortRepository.all())
    }

    fun handleSortRequestResult(result: Map<String, Any>) {
        // A result with no string under this key returns early: no sort change, no reset and no
        // event.
        val sortKey = result["SortFilterViewModelDelegator_REQUEST_KEY"] as? String ?: return
        sortFilter.selectSortByKey(sortKey)
        // The reset runs after the selection so the reload uses the new sort; the logged params
        // are the caller's own plus the sort key.
        onRequestReset()
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.APPLY_SORT,
            params = getSortLogging() + mapOf(AnalyticsParam.SORT_TYPE.packed(sortKey))
        )

    }

    @AssistedFactory
    interface SortFilterViewModelDelegatorFactory {
        fun create(onRequestReset: () -> Unit, getSortLogging: () -> Map<String, String>): SortFilterViewModelDelegator
    }
}
