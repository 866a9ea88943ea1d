/*
 * Records a coupon display analytics event for a CouponViewModel from an untyped coupon number and
 * list position. The registered flag tells whether that coupon is in the current selection set of
 * the coupon state.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CouponViewModel
import app.livebroadcast.CalvaNoCouponState

class CouponDisplayAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments are cast through Number, so any boxed numeric type is accepted, but a
        // null or non-numeric argument throws.
        val couponSno = (p1 as Number).toLong()
        val index = (p2 as Number).toInt()
        val viewModel = receiver as CouponViewModel
        val tracker = viewModel.context.tracker
        val event = AnalyticsEvent.DISPLAY_COUPON
        // couponState must hold CalvaNoCouponState or the cast throws. Example: coupon 12 at index
        // 3 with selectedSnos holding 12 is logged as registered true.
        tracker.track(
            event,
            properties = mapOf(
                AnalyticsKey.COUPON_SNO.withValue(couponSno.toString()),
                AnalyticsKey.INDEX.withValue(index),
                AnalyticsKey.IS_REGISTERED.withValue(
                    (viewModel.couponState.value as CalvaNoCouponState).selectedSnos.contains(couponSno)
                )
            )
        )
        return Unit
    }
}
