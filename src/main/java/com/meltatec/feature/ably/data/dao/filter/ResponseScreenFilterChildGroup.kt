/*
 * One child filter group that keeps its entity as a raw Gson JsonObject beside its filter type and
 * optional title.
 */
package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterType
import com.google.gson.JsonObject

data class ResponseScreenFilterChildGroup(
    val type: ScreenFilterType,
    val title: String?,
    val entity: JsonObject
)
