/*
 * A suspend-callable function reference bound to a goods presenter; the suppressions let it extend
 * the internal AdaptedFunctionReference and SuspendFunction types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.goods.ui

import commerce.goods.GoodsItemPresenter
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

// 상품 프레젠터의 refresh()를 suspend 함수로 감싸는 참조
class ProductActionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {
    /**
     * The continuation is ignored, and a receiver that is not a GoodsItemPresenter throws
     * ClassCastException.
     */
    override fun invoke(continuation: Any?): Any? {
        (this.receiver as GoodsItemPresenter).refresh()
        return Unit
    }

}
