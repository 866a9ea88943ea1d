/*
 * Carries one sticker's content as an immutable data class. Every property is nullable and
 * defaults to null, so a caller can build it with any subset of fields, and an empty constructor
 * call yields an all-null instance.
 */
package com.meltatec.feature.ralnenia_live_story.data.dto

import androidx.annotation.Keep
import com.meltatec.arch.network.RuntimeKeep
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import story.StickerKind

@RuntimeKeep
@Keep
data class ResponseCalvaNoStickerContent(
    val text: String? = null,
    val promptText: String? = null,
    val answerText: String? = null,
    val render: TextStickerRender? = null,
    val goods: LoggableGoodsItem<GoodsCore>? = null,
    val viewType: StickerKind? = null,
    val thumbnailImageUrl: String? = null,
    val description: String? = null,
    val marketName: String? = null,
    val deeplink: String? = null,
    val isOnboardClicked: Boolean? = null,
    val title: String? = null,
    val posts: List<ResponseCalvaNoPostOverviewItem>? = null,
)
