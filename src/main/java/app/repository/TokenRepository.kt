package app.repository

import kotlinx.coroutines.flow.Flow

interface TokenRepository {
    /**
     * refreshToken suspends, while userId returns its flow synchronously: true while key is absent.
     */
    suspend fun refreshToken(key: String): Any?
    fun userId(key: String): Flow<Boolean>
}
