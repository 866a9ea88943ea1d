/*
 * Pairs a list of home tabs with an optional selected tab id.
 */
package com.meltatec.feature.ably.data.dao

data class ResponseHomeTabList(
    val selectedId: String?,
    val itemList: List<ResponseHomeTab>
)
