/*
 * Declares suspending save and load calls keyed by id, each with an untyped result.
 */
package app.repository

interface TrackingRepository {

    suspend fun saveTracking(
        id: Long,
        key: String
    ): Any?

    suspend fun loadTracking(id: Long): Any?
}
