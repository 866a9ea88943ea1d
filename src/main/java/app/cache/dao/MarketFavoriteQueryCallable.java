package app.cache.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import market.MarketFavorite2;

/**
 * Maps only the first row; an empty result returns null.
 */
public final class MarketFavoriteQueryCallable implements Callable<MarketFavorite2> {
    public final b8.y_2 query;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteQueryCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, b8.y_2 roomQuery) {
        this.dao = cacheMarketFavoriteDao;
        this.query = roomQuery;
    }

    @Override 
    public MarketFavorite2 call() throws Exception {
        Cursor cursor = d8.b_2.b(this.dao.__db, this.query, false);
        try {
            int marketSnoIndex = d8.a_2.b(cursor, "marketSno");
            int isFavoriteIndex = d8.a_2.b(cursor, "isFavorite");
            MarketFavorite2 marketFavorite2 = null;
            if (cursor.moveToFirst()) {
                // Any non-zero isFavorite reads as true, e.g. 2 gives true and 0 gives false.
                marketFavorite2 = new MarketFavorite2(cursor.getLong(marketSnoIndex), cursor.getInt(isFavoriteIndex) != 0);
            }
            return marketFavorite2;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.i();
    }
}
