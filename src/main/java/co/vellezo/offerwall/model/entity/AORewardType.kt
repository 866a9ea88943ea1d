/*
 * Describes a reward kind by id, and its name and unit fall back to the companion defaults when
 * omitted.
 */
package co.vellezo.offerwall.model.entity

/**
 * 광고 보상 종류 Entity
 */
data class AORewardType(
    val id: Int,
    val name: String = DEFAULT_REWARD_NAME,
    val unit: String = DEFAULT_REWARD_UNIT
) {
    companion object {
        const val DEFAULT_REWARD_NAME = "리워드"
        const val DEFAULT_REWARD_UNIT = ""
    }
}
