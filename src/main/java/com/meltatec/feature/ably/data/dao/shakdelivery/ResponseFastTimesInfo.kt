/*
 * Carries one delivery's elapsed hours, item count, goods name, thumbnail and deeplink as
 * immutable values.
 */
package com.meltatec.feature.ably.data.dao.shakdelivery

data class ResponseFastTimesInfo(
    val deliveryPostSno: Long,
    val deliveryElapsedHours: Int,
    val orderItemTotalCount: Int,
    val goodsName: String,
    val goodsThumbnail: String,
    val deeplink: String,
)
