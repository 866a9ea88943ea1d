/*
 * Same adapter: the suspend invoke just runs the plain callback, without suspending.
 */
package app.flow

class SuspendCallbackRefB(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver()
    }
}
