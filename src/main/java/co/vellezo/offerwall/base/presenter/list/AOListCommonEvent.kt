/*
 * The closed set of one-off events a list screen emits: empty and network-error views, footer and
 * sort clicks, and a network dialog for a video ad.
 */
package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.enums.AOVideoOrientation

sealed interface AOListCommonEvent {
    data object HideEmptyView : AOListCommonEvent
    data object ShowEmptyView : AOListCommonEvent
    data object ShowNetworkErrorView : AOListCommonEvent
    data object OnFooterClick : AOListCommonEvent
    data class OnSortClick(val selectedId: Int) : AOListCommonEvent
    data class ShowVideoNetworkDialog(
        val adId: Int,
        val orientation: AOVideoOrientation,
    ) : AOListCommonEvent
}
