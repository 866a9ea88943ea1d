/*
 * Pairs a list of main tabs with an optional selected tab id.
 */
package com.meltatec.feature.ably.data.dao

import com.meltatec.feature.ably.domain.entity.config.MainTab

data class ResponseMainTabList(
    val selectedId: String?,
    val itemList: List<MainTab>
)
