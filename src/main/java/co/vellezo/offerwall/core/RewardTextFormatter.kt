/*
 * Fills reward placeholders in a text template. It builds the reward strings once, then replaces
 * every occurrence of each tag in a StringBuilder, taking the tags in the map's insertion order.
 * The MARK tags get their value wrapped by highlight. RewardTextFormatter only forwards to the
 * String extension.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.ext.aoCommaSeparated

fun String.formatReward(
    reward: Int,
    rewardName: String,
    rewardUnit: String,
): String {
    // A blank template, empty included, is returned unchanged.
    if (isBlank()) return this

    val template = StringBuilder(this)
    val numericReward = reward.aoCommaSeparated()

    // When name and unit are equal the name is not repeated: name "P" and unit "P" give
    // numericReward + "P", while name "Coin" and unit "P" give "Coin " + numericReward + "P".
    val rewardStr = if (rewardName == rewardUnit) {
        numericReward + rewardUnit
    } else {
        "$rewardName $numericReward$rewardUnit"
    }
    val rewardStrUnitOnly = numericReward + rewardUnit

    val tags =
        mapOf(
            "{REWARD_STR_MARK}" to highlight(rewardStr),
            "{REWARD_STR_UNIT_ONLY_MARK}" to highlight(rewardStrUnitOnly),
            "{REWARD_STR}" to rewardStr,
            "{REWARD_STR_UNIT_ONLY}" to rewardStrUnitOnly,
            "{REWARD}" to numericReward,
            "{REWARD_NAME}" to rewardName,
            "{REWARD_UNIT}" to rewardUnit,
            "{UNIT}" to rewardName,
        )

    // Replace every occurrence, continuing the search after the inserted value.
    tags.forEach { (k, v) ->
        var from = 0
        do {
            val index = template.indexOf(k, from)
            if (index == -1) {
                break
            } else {
                template.replace(index, index + k.length, v)
                // Resuming after the inserted value rather than at the match stops a value that
                // contains its own tag from being matched again and looping; "{UNIT}" replaced by
                // "{UNIT}x" at 0 resumes at 7.
                from = index + v.length
            }
        } while (true)
    }

    return template.toString()
}

/**
 * Wraps content in mark tags, so "10P" becomes "<mark>10P</mark>".
 */
internal fun highlight(content: String): String =
    StringBuilder()
        .append("<mark>")
        .append(content)
        .append("</mark>")
        .toString()

/** Fills the reward placeholders of text; see String.formatReward. */
object RewardTextFormatter {
    fun formatReward(text: String, reward: Int, rewardName: String, rewardUnit: String): String =
        text.formatReward(reward, rewardName, rewardUnit)
}
