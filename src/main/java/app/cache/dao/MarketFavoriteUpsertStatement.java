/*
 * Supplies INSERT OR REPLACE SQL for one CacheMarketFavorite row, so when SQLite hits a key or
 * unique conflict it deletes the clashing row and writes the new one.
 */
package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteUpsertStatement extends androidx.room.EntityInsertionAdapter<MarketFavorite2> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheMarketFavorite` (`marketSno`,`isFavorite`) VALUES (?,?)";
    }

    public MarketFavoriteUpsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MarketFavorite2 marketFavorite2) {
        statement.bindLong(1, marketFavorite2.getMarketSno());
        // Binds in the same order as MarketFavoriteInsertStatement: marketSno first, then
        // isFavorite as 1 or 0.
        statement.bindLong(2, marketFavorite2.isFavorite() ? 1L : 0L);
    }
}
