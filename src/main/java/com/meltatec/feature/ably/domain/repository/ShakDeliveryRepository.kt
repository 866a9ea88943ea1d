package com.meltatec.feature.ably.domain.repository

/** The shak (fast) delivery notices shown to the member. */
interface ShakDeliveryRepository {

    /** Marks the delivery-time notice of the delivery post [deliveryPostSno] as seen, so it is not shown again. */
    suspend fun markAsViewed(deliveryPostSno: Long)
}
