/*
 * Turns the delivery filter string into the delivery codes sent with the keyword suggestion
 * request.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.commerce.domain.dto.DeliveryType

// 배송 유형에 따라 자동완성 내용 받아오기
internal suspend fun SearchKeywordDataSource.fetchSuggestersByDelivery(keyword: String, deliveryTpList: String?) = keywordApi.getSuggesters(
    query = keyword,
    deliveryType = when (deliveryTpList) {
        // "fast" sends both codes; null or any unmatched value sends no delivery filter.
        DeliveryType.SHAK.value -> listOf(DeliveryType.SHAK.code)
        DeliveryType.TODAY.value -> listOf(DeliveryType.TODAY.code)
        "fast" -> listOf(DeliveryType.SHAK.code, DeliveryType.TODAY.code)
        else -> null
    }
)
