/*
 * Calls reloadCoupons on the bound CouponViewModel with no arguments, doing the same work as
 * RetryBroadcastConnection.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CouponViewModel

class RetryBroadcastStart(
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
