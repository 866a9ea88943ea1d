/*
 * Declares a synchronous enabled flag with getter and setter, and suspending id-keyed calls with
 * untyped results.
 */
package app.repository

interface SyncRepository {

    fun isSyncEnabled(): Boolean

    fun setSyncEnabled(enabled: Boolean)

    suspend fun fetchSync(id: Long): Any?

    suspend fun updateSync(id: Long, value: String): Any?

    suspend fun syncBefore(id: Long): Any?

    suspend fun syncAfter(id: Long): Any?
}
