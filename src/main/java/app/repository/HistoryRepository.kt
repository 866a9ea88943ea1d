/*
 * Declares one suspending load with an untyped, nullable result.
 */
package app.repository

interface HistoryRepository {
    suspend fun loadHistory(): Any?
}
