package com.meltatec.util.entity.logging

/** Joins two parameter maps, either of which may be missing; on a duplicate key [other] wins. */
operator fun Map<String, Any>?.plus(other: Map<String, Any>?): Map<String, Any> {
    if (this == null) return other ?: emptyMap()
    if (other == null) return this
    return LinkedHashMap(this).apply { putAll(other) }
}
