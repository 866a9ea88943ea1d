/*
 * Pairs a list of items, each an sno with its total stock, with an optional message.
 */
package com.meltatec.feature.ably.domain.entity.option

data class PurchasableOptions(
    val goodsOptions: List<Item>,
    val message: String?
) {
    data class Item(
        val sno: Long,
        val totalStock: Int
    )
}
