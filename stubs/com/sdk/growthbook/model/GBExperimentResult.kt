// Stand-in for the GrowthBook SDK's experiment assignment result.
package com.sdk.growthbook.model

import kotlinx.serialization.json.JsonElement

data class GBExperimentResult(val value: JsonElement?, val variationId: Int, val inExperiment: Boolean)
