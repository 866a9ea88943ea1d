/*
 * Pairs a header icon's image and optional description with its one action type.
 */
package com.meltatec.feature.ably.domain.dto.component.header

data class HeaderIcon(
    val image: String,
    val actionType: ActionType,
    val description: String?,
) {
    enum class ActionType {
        TOOLTIP,
    }
}
