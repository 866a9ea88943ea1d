/*
 * Pairs any non-null item with a map of logging values for it.
 */
package com.garlatec.android.domain.entity.logging

interface Loggable {
    val logging: Map<String, Any?>
    val item: Any
}
