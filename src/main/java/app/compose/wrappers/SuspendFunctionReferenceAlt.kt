package app.compose.wrappers

import kotlin.jvm.internal.FunctionReferenceImpl

class SuspendFunctionReferenceAlt(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, ownerClass, name, signature, flags), suspend () -> Unit {
    /**
     * boundReceiver must be a no-argument function; anything else throws ClassCastException on
     * invoke.
     */
    override suspend fun invoke() {
        (boundReceiver as () -> Unit).invoke()
    }
}
