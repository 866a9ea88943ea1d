/*
 * Holds a shared UPDATE that sets isFavorite on the row whose marketSno matches; parameter 1 is
 * the new flag and parameter 2 the key.
 */
package app.cache.dao;

public final class MarketFavoriteSetFavoriteStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE CacheMarketFavorite SET isFavorite=? WHERE marketSno=?";
    }

    public MarketFavoriteSetFavoriteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
