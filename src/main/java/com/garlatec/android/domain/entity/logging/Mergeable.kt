/*
 * Lets a type merge shared logging values and return its own type.
 */
package com.garlatec.android.domain.entity.logging

interface Mergeable<T: Mergeable<T>> {
    fun mergeLogging(sharedLogging: Map<String, Any?>): T
}
