/*
 * Fetches one page of goods from a liked folder. It returns that response with its goods replaced
 * by the repository's version, which carries the response's list id and params.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods

class LikedFolderGoodsFetcher(
    private val repository: GoodsRepository,
) {
    suspend fun fetch(
        folderId: Long,
        goodsCursor: Long?,
        secondaryCursor: Long?, pageSize: Long?,
        sort: String,
        filter: List<Int>,
    ): LikedGoods {
        // The cursors and page size may be null and are passed through unchanged, as are sort and
        // filter.
        val response = repository.goodsApi.getLikedFolderGoods(
            folderId,
            goodsCursor,
            secondaryCursor,
            pageSize,
            sort,
            filter,
        )
        // Replaces the goods with the ones carrying the list id and params
        return response.copy(goods = repository.attachListInfo(response.goods, response.listId, response.listParams))
    }

}
