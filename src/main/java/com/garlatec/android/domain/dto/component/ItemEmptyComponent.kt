/*
 * Component with no body or items, its Item fixed to Unit, so only header and footer take logging.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem

data class ItemEmptyComponent<Header : Any, Body : Any, Footer : Any>(
    override val componentId: Long,
    override val type: ComponentType,
    override val header: LoggableItem<Header>?,
    override val footer: LoggableItem<Footer>?
) : Component<Header, Body, Footer, Unit> {
    /**
     * Copies with the given id and type; absent header or footer stay null.
     */
    override fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Map<String, Any>
    ): Component<*, *, *, *> = copy(
        componentId = componentId,
        type = type,
        header = header?.mergeLogging(sharedLogging),
        footer = footer?.mergeLogging(sharedLogging),
    )
}
