/*
 * Pairs a string key with an optional Long value.
 */
package app.analytics

data class CacheLoggingLongStore(
    val key: String,
    val value: Long?
)
