/*
 * Builds the emoji list from a string array resource and ends the screen with the chosen emoji
 * under the emoji key.
 */
package com.meltatec.feature.photo.viewmodel

import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.photo.EmojiIds

class EmojiViewModel(
    private val resourceProvider: ResourceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    // Turns a code like "U+1F600" into the emoji character it names.
    private fun emojiToString(emoji: String): String =
        try {
            // Drops the two-character prefix and parses the rest as hex, so "U+1F600" gives
            // 128512, a pair of UTF-16 chars. A non-hex remainder yields an empty entry.
            String(Character.toChars(Integer.parseInt(emoji.substring(2), 16)))
        } catch (e: NumberFormatException) {
            ""
        }

    fun emojis(): List<String> =
        resourceProvider
            .getStringArray(EmojiIds.emojis)
            .map { emojiToString(it) }
            .toList()

    fun selectEmoji(emoji: String) {
        sendAction(FinishEffect(mapOf("emoji" to emoji)))
    }
}
