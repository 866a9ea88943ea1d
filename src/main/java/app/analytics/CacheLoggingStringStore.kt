/*
 * Pairs a string key with an optional String value.
 */
package app.analytics

data class CacheLoggingStringStore(
    val key: String,
    val value: String?
)
