/*
 * Adapts a plain toggle callback into the suspend click handler that clickableThrottle takes.
 */
package app.filter.ui

class DeliveryTypeToggleAdapter(private val receiver: () -> Unit) : suspend () -> Unit {

    override suspend fun invoke() {
        receiver()
    }
}
