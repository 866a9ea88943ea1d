/*
 * Holds closed promotion items; callers must handle a null list as well as an empty one.
 */
package com.meltatec.feature.ably.data.dao.promotion

import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem

data class ResponsePromotionsClosed(
    val promotions: List<PromotionItem.Closed>?
)
