/*
 * Keeps a suspended viewCount call's state, including related goods info that must outlive a
 * suspension, and re-enters viewCount with this object when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.commerce.domain.dto.goods.RelatedGoodsInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [GoodsDetailRepositoryImpl.viewCount]. */
class RelatedGoodsContinuation(
    val outerContinuation: GoodsDetailRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Starts null and holds the goods info between suspensions.
     */
    var goodsInfo: RelatedGoodsInfo? = null
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // Re-entry always passes 0L as the first argument, whatever value the first call used.
        return outerContinuation.viewCount(0L, this)
    }
}
