/*
 * Loads the product of the benefit widget over the network to act as this repository's config,
 * building its API client from the given provider.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.BenefitAPI
import network.ApiProvider
import app.repository.ConfigRepository

class BenefitRepository(
    private val api: ApiProvider,
) : ConfigRepository, ApiProvider by api {

    /**
     * Created once when the repository is built and reused by each loadConfig call.
     */
    val benefitApi: BenefitAPI = createApi(BenefitAPI::class.java)

    /**
     * Each call makes a fresh request and keeps only the widget's product.
     */
    override suspend fun loadConfig() = benefitApi.getBenefitWidget().product
}
