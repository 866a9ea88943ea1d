package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AORewardType
import kotlinx.serialization.Serializable

/**
 * A reward type as the server sends it. Missing fields take the entity's defaults.
 */
@Serializable
data class RewardTypeData(
    val id: Int = 0,
    val name: String = AORewardType.DEFAULT_REWARD_NAME,
    val unit: String = AORewardType.DEFAULT_REWARD_UNIT,
) {
    fun toEntity(): AORewardType = AORewardType(id = id, name = name, unit = unit)
}

/** The reward type in effect: the first one the server sent, or the default when it sent none. */
@JvmName("firstRewardTypeData")
fun List<RewardTypeData>.getRewardTypeData(): RewardTypeData = firstOrNull() ?: RewardTypeData()

/** The reward type in effect: the first of rewardTypes, or the default when there is none. */
fun getRewardTypeData(rewardTypes: List<RewardTypeData>): RewardTypeData = rewardTypes.getRewardTypeData()
