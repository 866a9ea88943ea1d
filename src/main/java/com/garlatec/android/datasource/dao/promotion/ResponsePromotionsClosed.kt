/*
 * Holds a list of closed promotions; the list itself may be null.
 */
package com.garlatec.android.datasource.dao.promotion

import com.garlatec.android.domain.dto.promotion.PromotionItem

data class ResponsePromotionsClosed(
        val promotions: List<PromotionItem.Closed>?
    )
