/*
 * Reads at most one MarketFavorite2 from a prepared query, built from the first row's marketSno
 * and isFavorite, and returns null when there are no rows. The cursor closes on every call.
 */
package app.cache.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import market.MarketFavorite2;

public final class MarketFavoriteQueryCallable implements Callable<MarketFavorite2> {
    public final androidx.room.RoomSQLiteQuery query;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteQueryCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = cacheMarketFavoriteDao;
        this.query = roomQuery;
    }

    @Override 
    public MarketFavorite2 call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Both columns are looked up by name, so a query that lacks either one throws here
            // before any row is read.
            int marketSnoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "marketSno");
            int isFavoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            MarketFavorite2 marketFavorite2 = null;
            if (cursor.moveToFirst()) {
                // Any nonzero isFavorite reads as true, and any rows after the first are ignored.
                marketFavorite2 = new MarketFavorite2(cursor.getLong(marketSnoIndex), cursor.getInt(isFavoriteIndex) != 0);
            }
            return marketFavorite2;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when this object is finalized, not after each call, so it
        // stays bound across repeated call() runs.
        this.query.release();
    }
}
