/*
 * A coupon's sno and issued flag, with nullable integer issuer and applicable types.
 */
package com.meltatec.feature.ably.domain.dto.option

data class OptionCouponInfo(
    val sno: Long,
    val isIssued: Boolean,
    val issuerType: Int?,
    val applicableType: Int?,
)
