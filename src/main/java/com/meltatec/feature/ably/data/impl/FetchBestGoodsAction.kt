/*
 * Fetches one page of best goods through the repository's goods API and converts the reply to a
 * GoodsList.
 */
package com.meltatec.feature.ably.data.impl

import component.convert.NullSkippingMap

class FetchBestGoodsAction(
    private val repository: GoodsRepository,
    private val categoryId: Long?,
    private val page: Int,
    private val filters: Map<String, Any>
) {
    suspend operator fun invoke(): GoodsList {
        // In a map sum the right-hand side wins, so any filter key the caller passes is replaced
        // by best.
        val requestFilters = NullSkippingMap<String, Any>(filters + mapOf("filter" to "best"))
        val response = repository.goodsApi.getGoodsList(
            null,
            categoryId,
            page,
            requestFilters
        )
        return repository.toGoodsList(response)
    }
}
