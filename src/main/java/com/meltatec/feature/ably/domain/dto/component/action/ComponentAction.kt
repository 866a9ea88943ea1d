/*
 * Pairs an action type with free-form key-value data.
 */
package com.meltatec.feature.ably.domain.dto.component.action

data class ComponentAction(
    val type: ComponentActionType,
    val data: Map<String, Any>
) {
    /**
     * Merges the maps, and on a duplicate key the argument's value replaces the existing one.
     */
    fun copyWithData(data: Map<String, Any>): ComponentAction =
        copy(data = this.data + data)
}
