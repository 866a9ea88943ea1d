/*
 * Sealed contract for components; Kotlin confines implementations to this package and module, and
 * mergeLogging yields a component for a given id, type and shared logging.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem

sealed interface Component<Header : Any, Body : Any, Footer : Any, Item : Any> {
    val componentId: Long
    val type: ComponentType
    val header: LoggableItem<Header>?
    val footer: LoggableItem<Footer>?

    fun mergeLogging(
        componentId: Long,
        type: ComponentType,
        sharedLogging: Map<String, Any>
    ): Component<*, *, *, *>
}
