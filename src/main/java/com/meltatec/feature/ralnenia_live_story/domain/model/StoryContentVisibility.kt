/*
 * Four boolean flags split between user and owner actions; every flag defaults to true when not
 * given.
 */
package com.meltatec.feature.ralnenia_live_story.domain.model

import androidx.annotation.Keep

import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class StoryContentVisibility(
    val userReport: Boolean = true,
    val userGoods: Boolean = true,
    val ownerEdit: Boolean = true,
    val ownerGoods: Boolean = true,
)
