package com.meltatec.feature.ably.data.dao.goods

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

/** A nudge label of the goods detail response; a type the app doesn't know gives no label. */
data class ResponseNudgeLabel(
    val type: String?,
    val icon: GoodsDetail.LabelImage?,
    val text: String,
) {
    fun toEntity(): GoodsDetail.NudgeLabel? {
        val labelType = GoodsDetail.NudgeLabel.Type.entries.firstOrNull { it.name == type } ?: return null
        return GoodsDetail.NudgeLabel(type = labelType, icon = icon, text = text)
    }
}
