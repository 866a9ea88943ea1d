package app.user.cache

interface MeasureSource {
    /**
     * Supplies the repository used as the user cache.
     */
    fun getMeasure(): UserCacheRepository
}
