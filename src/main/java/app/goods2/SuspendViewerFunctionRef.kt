/*
 * Exposes clearFilters on a GoodsListView receiver as a suspend no-argument function. A receiver
 * of any other type fails the cast when invoked.
 */
package app.goods2

import kotlin.jvm.internal.AdaptedFunctionReference
import app.goods.carousel.GoodsListView

internal class SuspendViewerFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke() {
        (receiver as GoodsListView).clearFilters()
    }
}
