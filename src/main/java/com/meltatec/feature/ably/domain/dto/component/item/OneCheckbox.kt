/*
 * Checkbox with a title, on state and a query name/value pair; the dependency map may be null, and
 * logging defaults to null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class OneCheckbox(
    val title: String,
    val isOn: Boolean,
    val queryName: String,
    val queryValue: String,
    val deleteDependencyQueryMap: Map<String, Any>?,
    val receiveLogging: com.meltatec.util.entity.logging.Logging? = null
)
