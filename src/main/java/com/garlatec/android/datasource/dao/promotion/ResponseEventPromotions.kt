/*
 * Pairs a list of event promotions with a title.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.promotion.PromotionItem

data class ResponseEventPromotions(
    val promotions: List<PromotionItem.Event>,
    val title: String
)
