package app.fieldimpl

import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts the plain click callback to the suspend click handler of the eye icon.
class PasswordEyeClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {
    /**
     * Calls the receiver as a Function0 and drops its result; nothing here suspends.
     */
    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
