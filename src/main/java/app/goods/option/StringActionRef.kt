/*
 * Adapts a bound PurchaseOptionPanel into a (String) -> Any? function that hands each string to
 * the panel's setMemo.
 */
package app.goods.option

import kotlin.jvm.internal.FunctionReferenceImpl
import app.purchase.option.PurchaseOptionPanel

private class StringActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags,
), (String) -> Any? {
    /**
     * A receiver of any other type fails the cast with ClassCastException.
     */
    override fun invoke(p1: String) {
        (receiver as PurchaseOptionPanel).setMemo(p1)
    }
}
