package app.ui.filter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Runs the bound receiver as a plain () -> Unit, without suspending.
 */
internal class SuspendCallbackRefThree(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        (boundReceiver as () -> Unit).invoke()
    }
}
