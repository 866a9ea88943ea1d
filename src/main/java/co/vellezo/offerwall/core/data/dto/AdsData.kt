/*
 * Serializable ads payload; fields missing from the input fall back to their defaults.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/**
 * An absent rewardTypes yields one default RewardTypeData rather than an empty list.
 */
@Serializable
internal data class AdsData(
    val ads: List<AdData> = emptyList(),
    val rewardTypes: List<RewardTypeData> = listOf(RewardTypeData()),
    val tabs: List<TabData> = emptyList(),
)
