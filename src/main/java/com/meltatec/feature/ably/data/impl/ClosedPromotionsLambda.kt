/*
 * Fetches closed promotions for an optional position; a null promotion list becomes an empty one.
 */
package com.meltatec.feature.ably.data.impl

internal class ClosedPromotionsLambda(private val dataSource: PromotionDataSource, private val position: Long?) {
    suspend operator fun invoke() = dataSource.promotionApi.getPromotionsClosed(position).promotions ?: emptyList()
}
