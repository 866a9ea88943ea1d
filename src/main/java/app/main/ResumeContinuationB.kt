/*
 * Keeps LikedGoodsViewModel.fetchGoods's progress across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending LikedGoodsViewModel.fetchGoods; resuming re-enters it.
internal class ResumeContinuationB(
    val owner: LikedGoodsViewModel,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Passes null for the other argument; the saved label and result in this object carry the
        // state instead.
        return LikedGoodsViewModel.fetchGoods(owner, null, this)
    }
}
