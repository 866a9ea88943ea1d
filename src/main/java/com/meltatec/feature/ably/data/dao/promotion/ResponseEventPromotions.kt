/*
 * Holds one titled section of event promotions for ResponsePromotions.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem

data class ResponseEventPromotions(
    val promotions: List<PromotionItem.Event>,
    val title: String
)
