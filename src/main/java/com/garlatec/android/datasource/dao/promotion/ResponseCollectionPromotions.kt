/*
 * Holds a titled list of collection promotions as one response value.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.promotion.PromotionItem

data class ResponseCollectionPromotions(
    val promotions: List<PromotionItem.Collection>,
    val title: String
)
