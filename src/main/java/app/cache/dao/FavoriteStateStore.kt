package app.cache.dao

// In-memory favorite state per market, updated before the database write.
object FavoriteStateStore {
    /**
     * Keyed by market sno; snapshotFavoriteMap hands out this same instance.
     */
    val states = mutableMapOf<Long, Boolean>()
}
