/*
 * Maps every LoggableItem in a list through its mergeLogging with one shared map.
 */
@file:JvmName("ComponentKt")

package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.entity.logging.LoggableItem

internal fun <T : Any> List<LoggableItem<T>>.mergeLogging(sharedLogging: Map<String, Any?>) = map { item ->
    item.mergeLogging(sharedLogging)
}
