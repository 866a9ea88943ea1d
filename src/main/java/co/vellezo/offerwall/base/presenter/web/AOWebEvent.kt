/*
 * Defines a closed set of web-screen events, so a `when` over AOWebEvent can cover every case
 * without an else branch; events without data are single data objects, while the rest carry their
 * values.
 */
package co.vellezo.offerwall.base.presenter.web

import co.vellezo.offerwall.model.entity.AOPopup

sealed interface AOWebEvent {
    data class ShowVideoNetworkDialog(val viewUrl: String, val from: String) : AOWebEvent
    data object Finish : AOWebEvent
    data object LoginSuccess : AOWebEvent
    data object ShowNetworkErrorView : AOWebEvent
    data object HideNetworkErrorView : AOWebEvent
    data class RequestParticipate(val adId: Int) : AOWebEvent
    data class ShowPrepareView(val totalRewards: Int) : AOWebEvent
    data class ShowPopup(val popups: List<AOPopup>) : AOWebEvent
}
