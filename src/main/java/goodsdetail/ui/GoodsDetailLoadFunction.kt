/*
 * Bound reference whose invoke starts a goods-detail load on a ThumbnailLabelHandler. It reads the
 * basic, detail and standard store values from the handler's dom, then launches
 * GoodsDetailLoadAction in the handler's scope with all three.
 */
package goodsdetail.ui

import coroutines.Builders
import goodshandler.GoodsDetailLoadAction
import goodshandler.ThumbnailLabelHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class GoodsDetailLoadFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        val handler = receiver as ThumbnailLabelHandler
        val dom = handler.dom
        val basicStore = dom.basicStore
        // If any of the three state values is null, invoke returns without launching, so a load
        // needs all three stores populated.
        val basicStoreValue = basicStore.state.value ?: return
        val detailStore = dom.detailStore
        val detailStoreValue = detailStore.state.value ?: return
        val standardStore = dom.standardStore
        val standardStoreValue = standardStore.state.value ?: return
        Builders.launch(
            handler.scope,
            null,
            null,
            GoodsDetailLoadAction(basicStoreValue, detailStoreValue, handler, standardStoreValue, null),
            3,
        )
    }
}
