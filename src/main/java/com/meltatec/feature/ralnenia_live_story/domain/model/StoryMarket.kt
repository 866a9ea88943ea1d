/*
 * Pairs a market's numeric sno with its name; both required.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class StoryMarket(
    val sno: Long,
    val name: String,
)
