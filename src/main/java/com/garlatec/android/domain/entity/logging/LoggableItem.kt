/*
 * Wraps a typed item with its logging map and merges shared logging into the wrapper and any
 * mergeable item.
 */
package com.garlatec.android.domain.entity.logging

data class LoggableItem<T: Any>(
    override val logging: Map<String, Any?>,
    override val item: T,
): Loggable, Mergeable<LoggableItem<T>> {
    override fun mergeLogging(sharedLogging: Map<String, Any?>): LoggableItem<T> {
        // Own keys override shared ones: shared {a=1,b=2} plus own {b=3} gives {a=1,b=3}.
        val mergedLogging = sharedLogging + logging
        // A mergeable item also receives the merged logging
        @Suppress("UNCHECKED_CAST")
        val mergedItem = if (item is Mergeable<*>) {
            (item as Mergeable<*>).mergeLogging(mergedLogging) as T
        } else {
            item
        }

        return this.copy(logging = mergedLogging, item = mergedItem)
    }
}
