/*
 * Pairs a nullable section type and optional list id with an entity kept as an untyped Gson
 * JsonObject.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.feature.ably.domain.dto.section.SectionType
import com.google.gson.JsonObject

@Deprecated("remove")
data class ResponseOldComponent(
    val type: SectionType?,
    val entity: JsonObject,
    val listId: String?
)
