package com.meltatec.feature.ably.viewmodel.state.coupongoods

import com.garlatec.android.domain.dto.IssuedCoupon
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The member's issued coupon that the goods list is for (its name, discount and conditions, shown
 * above the goods); null until loaded. [attributes] are the coupon's analytics attributes, read when
 * they are asked for.
 */
class IssuedCouponState(val attributes: () -> Map<String, Any?>) {

    private val couponState = MutableStateFlow<IssuedCoupon?>(null)
    val coupon: StateFlow<IssuedCoupon?> = couponState.asStateFlow()

    /** Makes the state, loading the coupon with [loadCoupon] in [scope]; on failure none is shown. */
    class IssuedCouponStateFactory(
        private val scope: CoroutineScope,
        private val loadCoupon: suspend () -> IssuedCoupon,
    ) {
        fun create(attributes: () -> Map<String, Any?>): IssuedCouponState = IssuedCouponState(attributes).also { state ->
            scope.launch {
                try {
                    state.couponState.value = loadCoupon()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }
}
