/*
 * Landing holder where every field is nullable and defaults to null, so callers set only the parts
 * that apply.
 */
package com.meltatec.feature.ably.data.dao.trackinglink

data class RequestTrackingLinkLanding(
    val landingType: String? = null,
    val sno: Long? = null,
    val action: Action? = null,
    val ownerAction: OwnerAction? = null,
) {
    data class OwnerAction(
        val redirect: String,
    )

    data class Action(
        val type: String,
        val data: CouponActionData? = null,
    )

    /**
     * Used by both coupon action kinds; redirect may stay null.
     */
    data class CouponActionData(
        val sno: Long,
        val name: String,
        val redirect: String? = null,
    )
}
