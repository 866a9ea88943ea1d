/*
 * Same adapter: exposes a non-suspending callback through the suspend function type.
 */
package app.delivery.ui3

class SuspendCallbackAdapter(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver()
}
