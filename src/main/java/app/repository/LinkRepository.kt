package app.repository

interface LinkRepository {
    /**
     * This call suspends and returns Any?, which may be null, so cast it before use.
     */
    suspend fun loadLink(id: Long): Any?
}
