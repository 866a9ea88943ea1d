/*
 * Required goods count and list; the count is stored, not computed from the list.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep

@Keep
@RuntimeKeep
data class ResponseCalvaNoStoryGoodsList(
    val goodsCount: Int,
    val goodsList: List<ResponseCalvaNoStoryGoods>,
)
