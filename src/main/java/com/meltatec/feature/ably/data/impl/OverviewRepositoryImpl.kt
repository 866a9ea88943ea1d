/*
 * Exposes two overview API calls through the SyncRepository2 interface, and forwards all
 * ApiProvider members to the given provider.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.OverviewAPI
import network.ApiProvider
import app.repository.SyncRepository2

class OverviewRepositoryImpl(private val apiProvider: ApiProvider) : SyncRepository2,
    ApiProvider by apiProvider {

    /**
     * The service is created once, at construction.
     */
    private val overviewApi: OverviewAPI = apiProvider.createService(OverviewAPI::class.java)

    /**
     * Returns the icon list from the icons summary.
     */
    override suspend fun refresh(): Any? = overviewApi.getIconsSummary().iconList

    /**
     * Fetches the overview category index list and returns its items.
     */
    override suspend fun clearCache(): Any? = overviewApi.getOverviewCategoryIndexList().itemList
}
