/*
 * Adapts a no-argument callback to a function that takes a continuation, which it ignores.
 */
package banner

import kotlin.coroutines.Continuation

class ReceiverInvoker(private val receiver: () -> Unit) :
    (Continuation<*>) -> Unit {
    override fun invoke(continuation: Continuation<*>) {
        this.receiver.invoke()
    }
}
