/*
 * Converts a response of per-option stock items plus an optional message into a PurchasableOptions
 * entity, mapping each nested Item in order.
 */
package com.meltatec.feature.ably.data.dao.option

import com.meltatec.feature.ably.domain.entity.option.PurchasableOptions

data class ResponsePurchasableOptions(
    val goodsOptions: List<Item>,
    val message: String?,
) {

    data class Item(
        val sno: Long,
        val totalStock: Int,
    ) {
        fun toEntity(): PurchasableOptions.Item {
            return PurchasableOptions.Item(
                sno,
                totalStock,
            )
        }
    }

    /**
     * An empty goodsOptions gives an empty list, and a null message passes through unchanged.
     */
    fun toEntity(): PurchasableOptions {
        return PurchasableOptions(
            goodsOptions.map(Item::toEntity),
            message,
        )
    }
}
