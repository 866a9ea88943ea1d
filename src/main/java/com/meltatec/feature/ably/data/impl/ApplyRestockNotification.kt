/*
 * Forwards a restock-notification request for one goods id to optionApi.
 */
package com.meltatec.feature.ably.data.impl

suspend fun CouponPackRepository.applyRestockNotification(goodsId: Long) {
    optionApi.applyRestockNotification(goodsId)
}
