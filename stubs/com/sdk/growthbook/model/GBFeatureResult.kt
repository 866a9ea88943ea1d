// Stand-in for the GrowthBook SDK's feature evaluation result.
package com.sdk.growthbook.model

import kotlinx.serialization.json.JsonElement

data class GBFeatureResult(val value: JsonElement?)
