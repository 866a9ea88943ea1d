/*
 * Wraps one IssuedCoupon under the issuedCoupon property, with nothing else.
 */
package com.garlatec.android.datasource.dao.coupon

import com.garlatec.android.domain.dto.IssuedCoupon

data class ResponseIssuedCoupon(
    val issuedCoupon: IssuedCoupon
)
