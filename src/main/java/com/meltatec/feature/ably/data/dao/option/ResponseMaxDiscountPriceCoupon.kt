/*
 * Response body holding one nullable OptionCouponInfo coupon wrapped in LoggableItem.
 */
package com.meltatec.feature.ably.data.dao.option

import com.meltatec.feature.ably.domain.dto.option.OptionCouponInfo
import com.meltatec.util.entity.logging.LoggableItem

data class ResponseMaxDiscountPriceCoupon(
    val coupon: LoggableItem<OptionCouponInfo>?
)
