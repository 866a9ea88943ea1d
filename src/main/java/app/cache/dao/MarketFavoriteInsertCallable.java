package app.cache.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import market.MarketFavorite2;

/**
 * Inserts one MarketFavorite2 through insert(); no id comes back, only Unit.
 */
public final class MarketFavoriteInsertCallable implements Callable<Unit> {
    public final MarketFavorite2 favorite;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteInsertCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, MarketFavorite2 marketFavorite2) {
        this.dao = cacheMarketFavoriteDao;
        this.favorite = marketFavorite2;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__insertAdapterOfMarketFavorite.insert(this.favorite);
            // Skipped when insert() throws; endTransaction() in finally still runs.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
