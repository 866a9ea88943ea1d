/*
 * One-shot events from the sort screen's view model: a picked sort type, or dismissal.
 */
package co.vellezo.offerwall.base.presenter.sort

import co.vellezo.offerwall.model.entity.AOSortType

internal sealed interface AOSortEvent {
    data class OnSortSelected(val item: AOSortType) : AOSortEvent
    data object Dismiss : AOSortEvent
}
