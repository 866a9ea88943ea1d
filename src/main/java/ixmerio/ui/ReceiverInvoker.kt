/*
 * Wraps a plain callback so it can be passed where a suspend function is expected.
 */
package ixmerio.ui

class ReceiverInvoker(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
