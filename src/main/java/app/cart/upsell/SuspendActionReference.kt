/*
 * Lets a plain no-argument action be called as a suspend function.
 */
package app.cart.upsell

internal class SuspendActionReference(
    private val receiver: () -> Unit
) {
    suspend fun invoke() {
        receiver()
    }
}
