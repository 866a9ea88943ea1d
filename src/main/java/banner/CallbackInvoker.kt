/*
 * Adapts a plain callback into a suspending invokable that calls it.
 */
package banner

class CallbackInvoker(private val receiver: () -> Unit) {
    suspend operator fun invoke() {
        receiver.invoke()
    }
}
