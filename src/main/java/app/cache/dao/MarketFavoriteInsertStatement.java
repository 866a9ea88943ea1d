/*
 * Supplies plain INSERT SQL and bindings for one CacheMarketFavorite row; unlike
 * MarketFavoriteUpsertStatement, it has no OR REPLACE clause.
 */
package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteInsertStatement extends androidx.room.EntityInsertionAdapter<MarketFavorite2> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT INTO `CacheMarketFavorite` (`marketSno`,`isFavorite`) VALUES (?,?)";
    }

    public MarketFavoriteInsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MarketFavorite2 marketFavorite2) {
        statement.bindLong(1, marketFavorite2.getMarketSno());
        // isFavorite is stored as 1 or 0, the encoding that MarketFavoriteQueryCallable reads back
        // with getInt != 0.
        statement.bindLong(2, marketFavorite2.isFavorite() ? 1L : 0L);
    }
}
