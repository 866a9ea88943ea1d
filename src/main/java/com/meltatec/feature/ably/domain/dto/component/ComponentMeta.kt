/*
 * Wraps a single ComponentScreen, which is required and never null.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen

data class ComponentMeta(
    val screen: ComponentScreen
)
