@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.goods.option

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable with one argument that is ignored, and marked as a suspend function so a plain action
 * can be passed where one is expected.
 */
class SuspendActionRefB(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any?, SuspendFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The bound receiver is the plain action adapted to a suspend reference
        (receiver as () -> Unit).invoke()
    }
}
