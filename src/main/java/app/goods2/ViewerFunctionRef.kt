/*
 * Exposes scrollToTop on a GoodsListView receiver as a plain no-argument function. A receiver of
 * any other type fails the cast on invoke.
 */
package app.goods2

import kotlin.jvm.internal.FunctionReferenceImpl
import app.goods.carousel.GoodsListView

internal class ViewerFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as GoodsListView).scrollToTop()
    }
}
