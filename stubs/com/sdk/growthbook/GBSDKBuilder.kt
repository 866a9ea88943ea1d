// Stand-in for the GrowthBook Kotlin SDK 1.1 builder (that version is not served; the served 6.x/7.x have another API).
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.NetworkDispatcher

class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val networkDispatcher: NetworkDispatcher,
    val attributes: Map<String, Any>,
    val encryptionKey: String?,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
) {
    fun initialize(): GrowthBookSDK = GrowthBookSDK(attributes, trackingCallback)
}
