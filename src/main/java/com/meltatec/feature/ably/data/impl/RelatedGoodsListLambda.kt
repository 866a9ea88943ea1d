/*
 * Fetches goods related to one product through the repository's goods API, then converts the raw
 * response into a GoodsList with that same repository.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.commerce.domain.dto.DeliveryType

/**
 * [goodsId] 상품 ID
 * [shakTodayOnly] true면 샥샥/오늘도착 아이템만 대상으로 추천한다.
 */
import com.meltatec.feature.commerce.domain.dto.goods.GoodsList

class RelatedGoodsListLambda(
    private val outerRepository: GoodsRepository,
    private val goodsId: Long,
    private val cursor: String,
    private val page: Long?,
    private val shakTodayOnly: Boolean?,
    private val limit: Int?,
) {
    suspend operator fun invoke(): GoodsList {
        val response = outerRepository.goodsApi.getRelatedGoodsList(
            goodsId,
            cursor,
            page,
            if (shakTodayOnly == true) {
                // Only an explicit true sends the two delivery codes; false and null both pass
                // null, leaving the delivery filter off.
                listOf(DeliveryType.SHAK.code, DeliveryType.TODAY.code)
            } else {
                null
            },
            limit,
        )
        return outerRepository.convertGoodsList(response)
    }
}
