/*
 * A function reference that forwards a query string to selectQuery on its receiver. The receiver
 * must be an AssembleFilterViewModel, or the cast throws.
 */
package app.review2

import app.coupon.state2.AssembleFilterViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class QueryValueHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Any?> {
    override fun invoke(p0: String) {
        (this.receiver as AssembleFilterViewModel).selectQuery(p0)
    }
}
