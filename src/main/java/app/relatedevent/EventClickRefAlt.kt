/*
 * Same as EventClickRef: a no-argument callback that fires the item's grid-event click.
 */
package app.relatedevent

import app.coupon.state2.GridEventItem

class EventClickRefAlt(private val receiver: GridEventItem) : () -> Unit {
    override fun invoke() {
        receiver.onGridEventClick()
    }
}
