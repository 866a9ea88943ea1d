package app.cache.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Passes the whole snos list to insert() in a single call between beginTransaction() and endTransaction(), returning Unit.
 */
public final class MarketFavoriteBatchDeleteCallable implements Callable<Unit> {
    public final ArrayList snos;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteBatchDeleteCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, ArrayList arrayList) {
        this.dao = cacheMarketFavoriteDao;
        this.snos = arrayList;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__insertAdapterOfMarketFavorite.insert(this.snos);
            // Only reached if insert() returned without throwing.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
