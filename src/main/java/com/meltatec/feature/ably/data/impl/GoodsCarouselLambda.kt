/*
 * Fetches the item list for listId through the repository's screen API and rebuilds only its
 * "item_list" array as a goods-carousel ResponseComponent, which toComponent then converts.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.component.ComponentItemType
import com.meltatec.feature.ably.domain.dto.component.ComponentType
import com.meltatec.feature.ably.data.dao.section.ResponseComponent
import com.meltatec.util.entity.logging.Logging
import com.google.gson.JsonObject
import component.convert.toComponent

class GoodsCarouselLambda(
    val repository: ComponentRepository,
    val listId: String,
) {

    // item_list 만 담은 상품 캐러셀 컴포넌트로 변환
    suspend fun invoke(): Any? {
        val response = repository.screenApi.fetchItemList(listId)
        // Returns null when the response has no body or the body has no item_list array.
        val jsonObject = response.body() ?: return null
        val itemList = jsonObject.getAsJsonArray("item_list") ?: return null
        return ResponseComponent(
            0L,
            ComponentType(null, ComponentItemType.GOODS_CAROUSEL, null),
            Logging(),
            JsonObject().apply {
                add("item_list", itemList)
            }
        ).toComponent()
    }
}
