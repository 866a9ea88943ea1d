/*
 * Wraps a bound function reference as a suspending no-argument function whose invoke casts the
 * receiver to a plain () -> Unit and calls it.
 */
package app.delivery.ui3

import kotlin.jvm.internal.FunctionReferenceImpl

class SuspendInvokeReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
