/*
 * Describes a component with just an id, type, header and footer, and no body, items or logging of
 * its own; Body and Item appear only in the Component supertype.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

internal data class ItemEmptyComponent<Header, Body, Footer, Item>(
    override val componentId: Long,
    override val type: ComponentType,
    override val header: LoggableItem<Header>?,
    override val footer: LoggableItem<Footer>?,
) : Component<Header, Body, Footer, Item> {

    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Logging
    ): Component<*, *, *, *> {
        // sharedLogging reaches only the header and footer, because this class has no logging
        // field to overwrite.
        return copy(
            componentId = componentId,
            type = type,
            header = header?.mergeLogging(sharedLogging),
            footer = footer?.mergeLogging(sharedLogging)
        )
    }
}
