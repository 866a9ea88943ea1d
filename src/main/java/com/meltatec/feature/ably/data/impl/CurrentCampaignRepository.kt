package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.IxmeRioCurrentCampaignAPI
import config.ConfigKey
import network.ApiProvider
import app.repository.HistoryRepository
import app.config2.RequestSettings

/**
 * Repository implementation that fetches the current live campaign while respecting
 * configuration flags and delegating HTTP work to the commerce APIs.
 */
class CurrentCampaignRepository(
    private val api: ApiProvider,
    private val options: RequestSettings
) : HistoryRepository, ApiProvider by api {

    /** API for retrieving the ongoing live commerce campaign. */
    private val currentCampaignApi = createApi(IxmeRioCurrentCampaignAPI::class.java)

    /**
     * Fetches the active live campaign.
     *
     * @return Campaign object or `null` depending on configuration or response payload.
     */
    override suspend fun loadHistory(): Any? {
        // With IS_LIVE_SCHEDULED off no request is made, so a null result means either the flag is
        // off or the response carried no campaign.
        if (!options.isEnabled(ConfigKey.IS_LIVE_SCHEDULED)) return null
        return currentCampaignApi.getCurrentCampaign().campaign
    }
}
