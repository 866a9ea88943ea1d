/*
 * Toggles one coupon in the selection set of a CouponViewModel and then records a select click.
 * The state is replaced inside a retry loop on couponState, and the analytics flag is read from
 * the state this call wrote, not reread afterwards.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import kotlin.jvm.internal.FunctionReferenceImpl
import app.livebroadcast.CouponViewModel
import app.livebroadcast.CalvaNoCouponState

class ToggleCouponSelection(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val couponSno = (p1 as Number).toLong()
        val index = (p2 as Number).toInt()
        val viewModel = receiver as CouponViewModel
        val stateFlow = viewModel.couponState
        var expected: Any?
        var updated: CalvaNoCouponState
        // Compare-and-set loop: adds the coupon to the selection or removes it if already selected
        do {
            // The loop repeats while b returns false, and each pass rebuilds the copy from a fresh
            // read of the value.
            expected = stateFlow.value
            val current = expected as CalvaNoCouponState
            val selected = current.selectedSnos
            // Example: with selectedSnos holding 5 and 9, coupon 9 leaves only 5, while coupon 7
            // adds 7 to them.
            updated = current.copy(
                selectedSnos = if (selected.contains(couponSno)) selected - couponSno else selected + couponSno
            )
        } while (!stateFlow.b(expected, updated))
        // IS_REGISTERED reports the selection after the toggle, so it is true when the coupon was
        // just added and false when it was removed.
        viewModel.context.tracker.track(
            AnalyticsEvent.CLICK_SELECT_COUPON,
            properties = mapOf(
                AnalyticsKey.COUPON_SNO.withValue(couponSno.toString()),
                AnalyticsKey.INDEX.withValue(index),
                AnalyticsKey.IS_REGISTERED.withValue(updated.selectedSnos.contains(couponSno))
            )
        )
        return Unit
    }
}
