/*
 * Pairs an optional section type and list id with an entity kept as a raw Gson JsonElement, not
 * bound to a fixed class.
 */
package com.garlatec.android.datasource.dao.section

import com.garlatec.android.domain.dto.section.SectionType
import com.google.gson.JsonElement

data class ResponseOldComponent(
    val type: SectionType?,
    val entity: JsonElement,
    val listId: String?
)
