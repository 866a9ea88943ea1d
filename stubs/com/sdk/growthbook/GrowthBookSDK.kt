// Stand-in for the GrowthBook SDK client: holds attributes and the features set on it; no network, no decryption.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeatureResult
import kotlinx.serialization.json.JsonElement

class GrowthBookSDK(
    val attributes: Map<String, Any>,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
) {
    val features = LinkedHashMap<String, JsonElement>()

    /** The stand-in cannot decrypt the payload, so the feature set stays as it was. */
    fun setEncryptedFeatures(encryptedString: String, encryptionKey: String, subtleCrypto: Any?) {
        throw UnsupportedOperationException("encrypted features need the GrowthBook SDK")
    }

    fun setFeatures(values: Map<String, JsonElement>) {
        features.clear()
        features.putAll(values)
    }

    /** An unknown feature resolves to a null value, as the SDK's "unknownFeature" result does. */
    fun feature(id: String): GBFeatureResult = GBFeatureResult(features[id])
}
