/*
 * Maps a promotion's response component, optionally for targetId, to an entity, or returns null
 * when absent.
 */
package com.meltatec.feature.ably.data.impl

internal class PromotionComponentLoader(
    private val owner: PromotionDataSource,
    private val promotionId: String,
    private val targetId: Long?,
) {
    suspend fun load() = owner.promotionApi.getPromotionComponents(promotionId, targetId).component?.toEntity()
}
