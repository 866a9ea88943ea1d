/*
 * Plain immutable data holding one checkbox filter entry and two nullable logging payloads,
 * compared and copied by value.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class FilterOneCheckbox(
    val item: Item,
    val logging: Logging?,
    val receiveLogging: Logging?
) {
    /**
     * The checkbox's on state and the query name and value pair it stands for.
     */
    data class Item(
        val sequence: Int?,
        val title: String,
        val isOn: Boolean,
        val queryName: String,
        val queryValue: String,
        val isHideOnScroll: Boolean,
        val hasDivider: Boolean?,
        val deleteDependencyQueryMap: Map<String, Any>?
    )
}
