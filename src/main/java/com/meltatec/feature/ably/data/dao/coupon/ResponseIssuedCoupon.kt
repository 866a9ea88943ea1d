/*
 * Wraps one IssuedCoupon as the body of a coupon-issue response.
 */
package com.meltatec.feature.ably.data.dao.coupon

import com.meltatec.feature.ably.domain.dto.IssuedCoupon

data class ResponseIssuedCoupon(
    val issuedCoupon: IssuedCoupon,
)
