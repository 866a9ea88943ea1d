/*
 * Two suspending calls that clear a cache and refresh, with untyped results.
 */
package app.repository

interface SyncRepository2 {
    suspend fun clearCache(): Any?
    suspend fun refresh(): Any?
}
