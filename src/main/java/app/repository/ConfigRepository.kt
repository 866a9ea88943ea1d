/*
 * Declares one suspending load whose untyped, nullable result callers must cast.
 */
package app.repository

interface ConfigRepository {
    suspend fun loadConfig(): Any?
}
