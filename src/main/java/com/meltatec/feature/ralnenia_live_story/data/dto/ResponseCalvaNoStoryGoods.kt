/*
 * Pairs a loggable goods item with the aliased story source type it came from; both fields are
 * nullable and default to null when missing.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import story.StoryGoodsSourceType as EventApi

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryGoods(
    val goods: LoggableGoodsItem<GoodsCore>? = null,
    val sourceType: EventApi? = null,
)
