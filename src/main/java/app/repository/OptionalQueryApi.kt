/*
 * Declares one suspending query; id is nullable, query and forceRefresh default to null.
 */
package app.repository

interface OptionalQueryApi {

    suspend fun queryOptional(
        id: Long?,
        query: String? = null,
        forceRefresh: String? = null,
    ): Any?
}
