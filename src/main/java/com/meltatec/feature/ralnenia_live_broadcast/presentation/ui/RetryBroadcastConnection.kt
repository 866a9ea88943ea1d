/*
 * Bound to a CouponViewModel, invoke takes no arguments, calls reloadCoupons and returns Unit.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CouponViewModel

class RetryBroadcastConnection(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        (receiver as CouponViewModel).reloadCoupons()
        return Unit
    }
}
