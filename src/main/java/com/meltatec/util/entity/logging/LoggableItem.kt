package com.meltatec.util.entity.logging

/** An item with the logging that the server sent for it. */
open class LoggableItem<T> @JvmOverloads constructor(
    val logging: Logging,
    val item: T,
    /** The logging to send when the screen receives this item's result (a filter it applied), if the server sent one. */
    val receiveLogging: Logging? = null,
) : Mergeable<LoggableItem<T>> {

    /**
     * The shared logging is put under the item's own (the item's own keys win); a Mergeable item
     * takes in the merged logging as well.
     */
    override fun mergeLogging(sharedLogging: Logging): LoggableItem<T> {
        val mergedLogging = sharedLogging + logging
        @Suppress("UNCHECKED_CAST")
        val mergedItem = if (item is Mergeable<*>) item.mergeLogging(mergedLogging) as T else item
        return LoggableItem(mergedLogging, mergedItem, receiveLogging)
    }

    override fun equals(other: Any?): Boolean =
        other is LoggableItem<*> && other.javaClass == javaClass && other.logging == logging && other.item == item

    override fun hashCode(): Int = 31 * logging.hashCode() + (item?.hashCode() ?: 0)

    override fun toString(): String = "LoggableItem(logging=$logging, item=$item)"
}
