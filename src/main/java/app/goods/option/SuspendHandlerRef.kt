/*
 * Exposes a bound () -> Unit as a one-argument function that discards its argument and just runs
 * the receiver.
 */
package app.goods.option

import kotlin.jvm.internal.FunctionReferenceImpl

private class SuspendHandlerRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags,
), (Any?) -> Any? {
    override fun invoke(p1: Any?) = (receiver as () -> Unit)()
}
