// Stand-in for the GrowthBook SDK's experiment definition.
package com.sdk.growthbook.model

data class GBExperiment(val key: String)
