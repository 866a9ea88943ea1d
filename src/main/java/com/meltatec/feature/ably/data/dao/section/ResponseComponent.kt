/*
 * Pairs an optional component id, type and logging data with a raw Gson JsonObject entity.
 */
package com.meltatec.feature.ably.data.dao.section

import com.meltatec.feature.ably.domain.dto.component.ComponentType
import com.meltatec.util.entity.logging.Logging
import com.google.gson.JsonObject

/**
 * Every field is nullable, so readers must handle each one being absent.
 */
data class ResponseComponent(
    val componentId: Long?,
    val type: ComponentType?,
    val logging: Logging?,
    val entity: JsonObject?
)
