/*
 * Carries PromotionViewModel.loadPromotionSections across suspensions: invokeSuspend saves the
 * delivered value in result, sets label's top bit and calls loadPromotionSections again with outer
 * and itself. The user, coupons, promotions and benefitIsSuccess fields live on this instance, so
 * they persist between those calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import com.meltatec.arch.user.entity.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ContinuationE0(
    val outer: PromotionViewModel,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {

    var user: User? = null
    var coupons: List<*>? = null
    var promotions: List<*>? = null
    /**
     * A Ref.BooleanRef is a mutable boolean box, so it can be shared and changed after it is
     * stored here.
     */
    var benefitIsSuccess: Ref.BooleanRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return PromotionViewModel.loadPromotionSections(outer, this)
    }
}
