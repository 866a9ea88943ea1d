/*
 * Gives an EntityDeletionOrUpdateAdapter the SQL and bindings to rewrite one CacheMarketFavorite
 * row, found by its marketSno.
 */
package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter<MarketFavorite2> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "UPDATE `CacheMarketFavorite` SET `marketSno` = ?,`isFavorite` = ? WHERE `marketSno` = ?";
    }

    public MarketFavoriteUpdateStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MarketFavorite2 marketFavorite2) {
        statement.bindLong(1, marketFavorite2.getMarketSno());
        statement.bindLong(2, marketFavorite2.isFavorite() ? 1L : 0L);
        // Parameter 3, the WHERE key, repeats parameter 1, so marketSno never changes; e.g. a
        // favorite with marketSno 42 and false updates row 42 to isFavorite 0.
        statement.bindLong(3, marketFavorite2.getMarketSno());
    }
}
