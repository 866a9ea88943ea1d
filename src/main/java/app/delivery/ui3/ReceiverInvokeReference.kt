/*
 * Function reference whose suspend invoke calls the bound receiver as a no-argument function and
 * drops its result.
 */
package app.delivery.ui3

import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend adapter that calls the bound () -> Unit receiver.
class ReceiverInvokeReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    /**
     * The receiver must be a no-argument function, or the cast throws ClassCastException.
     */
    override suspend fun invoke() {
        (receiver as () -> Any?).invoke()
    }
}
