package app.ui2

import kotlin.jvm.internal.FunctionReferenceImpl

// Suspend adapter around a bound non-suspend () -> Unit reference
class SuspendActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {

    /**
     * The receiver must be a () -> Unit; any other receiver throws ClassCastException here.
     */
    override suspend operator fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
