/*
 * Resumes BannerViewModel.refresh: invokeSuspend saves the delivered value in result, sets the top
 * bit of label, and calls refresh again with outer, false and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationA0(
    val outer: BannerViewModel,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return BannerViewModel.refresh(outer, false, this)
    }
}
