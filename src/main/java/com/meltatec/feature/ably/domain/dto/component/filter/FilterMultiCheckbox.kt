/*
 * Holds an ordered list of checkbox items with an optional sequence; each item keeps its own query
 * name and value, its on state and optional logging.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class FilterMultiCheckbox(
    val sequence: Int?,
    val itemList: List<Item>
) {
    /**
     * Equality and copy come from the data class and cover all eight fields, including both
     * logging values and the dependency map.
     */
    data class Item(
        val text: String,
        val image: MultiCheckboxItemImage?,
        val queryName: String,
        val queryValue: String,
        val isOn: Boolean,
        val logging: Logging?,
        val receiveLogging: Logging?,
        val deleteDependencyQueryMap: Map<String, Any>?
    )
}
