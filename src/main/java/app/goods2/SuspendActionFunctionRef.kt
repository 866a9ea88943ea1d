/*
 * Adapts a receiver that must be a Function0 into a suspend no-argument function. Invoking it
 * calls the receiver and discards the result.
 */
package app.goods2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SuspendActionFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
