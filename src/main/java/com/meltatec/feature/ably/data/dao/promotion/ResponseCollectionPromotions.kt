/*
 * Holds one titled section of collection promotions, used as a nullable field of
 * ResponsePromotions.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem

data class ResponseCollectionPromotions(
    val promotions: List<PromotionItem.Collection>,
    val title: String
)
