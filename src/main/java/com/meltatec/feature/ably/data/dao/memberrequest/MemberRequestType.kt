/*
 * Enumerates member request kinds, each paired with its integer code.
 */
package com.meltatec.feature.ably.data.dao.memberrequest

enum class MemberRequestType(val value: Int) {
    SELLER_COUPON(0)
}
