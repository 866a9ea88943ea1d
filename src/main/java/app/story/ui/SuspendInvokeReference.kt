package app.story.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference that lets a `() -> Unit` be used where a suspend function is
 * expected; it calls the receiver directly and never suspends.
 */
class SuspendInvokeReference(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity, receiver, ownerClass, name, signature, flags,
), suspend () -> Any? {
    /**
     * The receiver must be a () -> Unit; anything else fails here with ClassCastException.
     */
    override suspend fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
