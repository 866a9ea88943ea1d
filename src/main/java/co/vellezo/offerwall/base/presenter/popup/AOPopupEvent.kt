/*
 * Events the popup screen emits: a tapped popup with its list position, or a dismissal.
 */
package co.vellezo.offerwall.base.presenter.popup

import co.vellezo.offerwall.model.entity.AOPopup

internal sealed interface AOPopupEvent {
    data class OnPopupClick(val position: Int, val popup: AOPopup) : AOPopupEvent
    data object Dismiss : AOPopupEvent
}
