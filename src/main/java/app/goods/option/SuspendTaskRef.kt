/*
 * Runs the bound receiver, cast to () -> Unit, whenever invoked with any single argument, which
 * goes unused.
 */
package app.goods.option

import kotlin.jvm.internal.FunctionReferenceImpl

private class SuspendTaskRef(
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
