@file:JvmName("ComponentKt")

package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging

/**
 * Merges the shared logging into each item of the list.
 */
internal fun <T> List<LoggableItem<T>>.mergeLogging(
    sharedLogging: Logging
): List<LoggableItem<T>> {
    // Keeps order and size; an empty receiver returns an empty list.
    return this.map {
        it.mergeLogging(sharedLogging)
    }
}
