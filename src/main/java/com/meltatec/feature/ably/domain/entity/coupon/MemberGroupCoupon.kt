/*
 * Holds a member group coupon's title, image and url as read-only text.
 */
package com.meltatec.feature.ably.domain.entity.coupon

data class MemberGroupCoupon(
    val title: String,
    val image: String,
    val url: String,
)
