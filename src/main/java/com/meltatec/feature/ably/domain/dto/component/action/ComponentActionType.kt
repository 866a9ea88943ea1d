/*
 * Lists the two kinds of action a ComponentAction can carry.
 */
package com.meltatec.feature.ably.domain.dto.component.action

enum class ComponentActionType {
    DEEPLINK, INJECT
}
