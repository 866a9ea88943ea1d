/*
 * Sealed set of events for the list pager. A `when` over it can cover every case: splash, showing,
 * hiding or selecting a tab, the network error view, and popups.
 */
package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.entity.AOPopup

internal sealed interface AOListPagerEvent {
    data object ShowSplash : AOListPagerEvent
    data object ShowTab : AOListPagerEvent
    data object HideTab : AOListPagerEvent
    data class SelectedTab(val index: Int) : AOListPagerEvent
    data object ShowNetworkErrorView : AOListPagerEvent
    data object HideNetworkErrorView : AOListPagerEvent
    data class ShowPopup(val popups: List<AOPopup>): AOListPagerEvent
}
