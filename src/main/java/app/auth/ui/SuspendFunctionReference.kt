package app.auth.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SuspendFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {
    /**
     * The receiver must be a () -> Unit. It is called synchronously, and this invoke never
     * suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke() {
        (this.receiver as () -> Unit)
            .invoke()
    }
}
