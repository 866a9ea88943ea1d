package app.repository

interface SessionRepository2 {
    /**
     * Every call suspends and returns Any?, so results need a cast and a null check.
     */
    suspend fun refreshSession(): Any?
    suspend fun loadSession(): Any?
    suspend fun updateSession(isHidden: Boolean?): Any?
}
