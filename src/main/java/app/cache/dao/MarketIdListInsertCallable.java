package app.cache.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts every element of snos with one upsert call on __insertAdapterOfMarketFavorite_1, a separate
 * adapter from the single-item path, and returns its row ids.
 */
public final class MarketIdListInsertCallable implements Callable<List<? extends Long>> {
    public final ArrayList snos;
    public final CacheMarketFavoriteDao dao;

    public MarketIdListInsertCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, ArrayList arrayList) {
        this.dao = cacheMarketFavoriteDao;
        this.snos = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends Long> call() throws Exception {
        CacheMarketFavoriteDao cacheMarketFavoriteDao = this.dao;
        androidx.room.RoomDatabase database = cacheMarketFavoriteDao.__db;
        database.beginTransaction();
        try {
            List<Long> ids = cacheMarketFavoriteDao.__insertAdapterOfMarketFavorite_1.upsertAndReturnIdsList(this.snos);
            // Reached only if the upsert returned; endTransaction() in finally runs regardless.
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }
}
