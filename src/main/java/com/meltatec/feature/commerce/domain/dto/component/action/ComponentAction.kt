/*
 * Pairs an action type with its data map.
 */
package com.meltatec.feature.commerce.domain.dto.component.action

data class ComponentAction(
    val type: ComponentActionType,
    val data: Map<String, Any>
) {
    fun copyWithData(data: Map<String, Any>): ComponentAction {
        // On duplicate keys the argument's value wins, so {a=1} plus {a=2} gives {a=2}.
        return this.copy(data = this.data + data)
    }
}
