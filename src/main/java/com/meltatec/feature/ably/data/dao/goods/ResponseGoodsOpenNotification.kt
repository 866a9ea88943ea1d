/*
 * Holds one goods notification subscription number, stored as a Long.
 */
package com.meltatec.feature.ably.data.dao.goods

data class ResponseGoodsOpenNotification(
    val goodsNotificationSubscriptionSno: Long,
)
