package app.repository

interface ExposureRepository {
    /**
     * All ids are non-null Longs, and each call suspends and returns Any?.
     */
    suspend fun loadExposure(id: Long): Any?

    suspend fun trackExposure(key: String, id: Long): Any?

    suspend fun saveExposure(
        id: Long,
        targetId: Long
    ): Any?
}
