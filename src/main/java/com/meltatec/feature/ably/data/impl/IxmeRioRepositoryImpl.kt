/*
 * Most methods forward straight to IxmeRioAPI with nothing wrapped or caught, so exceptions from
 * the API reach the caller. getCategories returns null until fetchCategories first succeeds.
 */
package com.meltatec.feature.ably.data.impl

import app.ixmerio.repository.IxmeRioRepository
import com.meltatec.feature.ably.data.api.IxmeRioAPI
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory
import network.ApiProvider

/**
 * The live player's repository over the backend's ixmerio API. The notifiable categories are kept
 * in memory from the last fetch.
 */
class IxmeRioRepositoryImpl(api: ApiProvider) : IxmeRioRepository {

    private val ixmeRioApi = api.createApi(IxmeRioAPI::class.java)

    /**
     * Volatile so a list written by fetchCategories on one thread is seen by getCategories on
     * another.
     */
    @Volatile
    private var categories: List<IxmeRioCategory>? = null

    override suspend fun getMeta(campaignKey: String) = ixmeRioApi.getMeta(campaignKey)

    override suspend fun enterCampaign(campaignKey: String) = ixmeRioApi.enterCampaign(campaignKey)

    override suspend fun fetchCategories() {
        // Assigned only after the call returns, so a failed fetch keeps the previous list.
        categories = ixmeRioApi.getCategories()
    }

    override fun getCategories(): List<IxmeRioCategory>? = categories

    override suspend fun getPredictedPopularCategories() = ixmeRioApi.getPredictedPopularCategories()

    /**
     * The ids are sent under category_snos in the body map.
     */
    override suspend fun subscribeCategories(snos: List<Long>) =
        ixmeRioApi.subscribeCategories(mapOf("category_snos" to snos))

    override suspend fun fetchCampaign(campaignKey: String) = ixmeRioApi.getReplayCampaign(campaignKey)

    override suspend fun fetchTimelineGoods(campaignKey: String) = ixmeRioApi.getTimelineGoods(campaignKey)

    override suspend fun getShortform(shortformSno: Long, listType: String?) =
        ixmeRioApi.getShortform(shortformSno, listType)

    override suspend fun getShortformFeed(nextToken: String?, listType: String?) =
        ixmeRioApi.getShortformFeed(nextToken, listType)
}
