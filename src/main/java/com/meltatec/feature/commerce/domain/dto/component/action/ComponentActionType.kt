/*
 * Lists the kinds of action a ComponentAction can carry.
 */
package com.meltatec.feature.commerce.domain.dto.component.action

enum class ComponentActionType {
    DEEPLINK,
    INJECT,
}
