package app.repository

interface ProfileRepository {
    /**
     * Both calls suspend, take no arguments and return Any?.
     */
    suspend fun loadProfile(): Any?
    suspend fun saveProfile(): Any?
}
