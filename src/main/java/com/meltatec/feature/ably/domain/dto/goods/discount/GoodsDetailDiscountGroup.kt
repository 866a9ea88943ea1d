/*
 * Immutable data for one discount group on a goods detail: a title, a type string, an optional
 * display mode and end time, and the group's discount items.
 */
package com.meltatec.feature.ably.domain.dto.goods.discount

import com.meltatec.util.entity.logging.Logging
import java.util.Date

data class GoodsDetailDiscountGroup(
    val title: String,
    val groupType: String,
    val displayType: DisplayType?,
    val finishedAt: Date?,
    val items: List<Item>
) {
    enum class DisplayType {
        STATIC,
        ISSUABLE,
        CHECKABLE
    }

    data class Item(
        val key: String,
        val title: String,
        val amount: Long,
        val logging: Logging,
        val detail: Detail?
    ) {
        /**
         * Both fields are nullable, so a detail may lack either sno or the issued state.
         */
        data class Detail(
            val sno: Long?,
            val isIssued: Boolean?
        )
    }
}
