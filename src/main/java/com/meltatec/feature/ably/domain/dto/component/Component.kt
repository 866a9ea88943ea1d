package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

/**
 * Base Component Interface
 *
 * Every component supports Header, Body, Footer, Item list structure
 */
interface Component<Header, Body, Footer, Item> {
    val componentId: Long
    val type: ComponentType
    /**
     * Header and footer may be null. Body and items are not exposed here.
     */
    val header: LoggableItem<Header>?
    val footer: LoggableItem<Footer>?
    fun mergeLogging(componentId: Long, type: ComponentType, sharedLogging: Logging): Component<*, *, *, *>
}
