/*
 * Wraps a GridEventItem as a no-argument callback that fires its grid-event click.
 */
package app.relatedevent

import app.coupon.state2.GridEventItem

class EventClickRef(private val receiver: GridEventItem) : () -> Unit {
    override fun invoke() {
        receiver.onGridEventClick()
    }
}
