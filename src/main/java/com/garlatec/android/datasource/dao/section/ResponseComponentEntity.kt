package com.garlatec.android.datasource.dao.section

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * @param header 헤더
 * @param itemList 아이템
 * @param footer 푸터
 */
data class ResponseComponentEntity(
    @SerializedName("header") val header: JsonElement?,
    @SerializedName("item_list")  val itemList: JsonElement,
    @SerializedName("footer") val footer: JsonElement?
)
