/*
 * Wraps a plain callback as a suspend lambda that calls it once on each invocation.
 */
package app.delivery.ui3

internal class ReceiverInvoker2(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.invoke()
    }
}
