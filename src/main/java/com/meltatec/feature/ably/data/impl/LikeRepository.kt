/*
 * Serves per-goods size values and per-category data from two in-memory state flows. Sizes are
 * fetched lazily from the goods-pieces API and then cached, null results included. Category
 * entries arrive only through saveCategory, so every category lookup returns null until that
 * category is saved.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsPiecesAPI
import com.meltatec.feature.commerce.domain.dto.StandardCategory
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiProvider
import app.repository.CategoryRepository
import app.user.cache.UserCacheDao

class LikeRepository(apiProvider: ApiProvider, val userQuery: UserCacheDao) : CategoryRepository {
    private val goodsPiecesApi: GoodsPiecesAPI = apiProvider.getService(GoodsPiecesAPI::class.java)
    private val categoriesState = MutableStateFlow<Map<Long, StandardCategory>>(emptyMap())
    private val sizeCacheState = MutableStateFlow<Map<Long, Int?>>(emptyMap())

    override suspend fun loadCategory(request: Long): Int? {
        // containsKey is checked instead of the value being null-checked, so a cached null is
        // returned without a second request.
        if (sizeCacheState.value.containsKey(request)) {
            return sizeCacheState.value[request]
        }
        val pieces = goodsPiecesApi.getGoodsPieces(request)?.firstOrNull()
        val measurement = pieces?.measurement
        // Extracted sizes are used only when no first measured size is available.
        val size = measurement?.sizes?.firstOrNull() ?: measurement?.extractedSizes?.firstOrNull()
        // Total length ("총장") of the first measured size, cached per goods even when missing
        val quantity = size?.measureValues
            ?.find { it.spot.name == "총장" }
            ?.value?.toInt()

        val currentCache = sizeCacheState.value
        // Assigns a new map instead of mutating the old one, so collectors of the state flow
        // observe the update.
        sizeCacheState.value = currentCache + (request to quantity)
        return quantity
    }

    override fun categoryRange(): IntRange {
        return IntRange(30, 200)
    }

    override fun findCategory(categoryId: Long): StandardCategory? {
        return categoriesState.value[categoryId]
    }

    override fun categoryScore(request: Long): Double? {
        return categoriesState.value[request]?.totalLengthMeasurementRatio
    }

    override fun setCategoryLevel(level: Int, category: Long) {
        val currentCache = sizeCacheState.value
        // Writes into the size cache that loadCategory reads, so a later loadCategory(category)
        // returns level without a network request.
        sizeCacheState.value = currentCache + (category to level)
    }

    override fun categoryLevel(request: Long): Int? {
        // Only a saved category whose sno is 28 or 30 yields a level. An unsaved category or any
        // other sno gives null.
        return when (categoriesState.value[request]?.sno) {
            28L -> 76
            30L -> 117
            else -> null
        }
    }

    override fun hasCategory(category: Long): Boolean {
        // True only when the category has been saved and its measurement ratio is non-null.
        return categoriesState.value[category]?.totalLengthMeasurementRatio != null
    }

    override fun saveCategory(category: Long, standardCategory: StandardCategory) {
        val currentCategories = categoriesState.value
        categoriesState.value = currentCategories + (category to standardCategory)
    }
}
