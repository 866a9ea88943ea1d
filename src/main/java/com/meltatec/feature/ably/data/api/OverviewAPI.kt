/*
 * Fetches the overview screen's icon summary and its category index list. Each category in the
 * list comes wrapped in LoggableItem inside a ResponseList.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseIconsSummary
import com.meltatec.feature.ably.data.dao.ResponseList
import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem
import retrofit2.http.GET

@JvmSuppressWildcards
interface OverviewAPI {
    @GET("overview/icons/summary/")
    suspend fun getIconsSummary(): ResponseIconsSummary

    @GET("overview/category-index-list/")
    suspend fun getOverviewCategoryIndexList(): ResponseList<LoggableItem<OverviewCategory>>
}
