package app.cache.dao;

import app.cache3.CacheFolder;

import java.util.concurrent.Callable;

/**
 * Inserts one CacheFolder and returns the boxed long.
 */
public final class MarketInsertCallable implements Callable<Long> {
    public final CacheFolder market;
    public final CacheFenbeRiaDao dao;

    public MarketInsertCallable(CacheFenbeRiaDao cacheFenbeRiaDao, CacheFolder folder2) {
        this.dao = cacheFenbeRiaDao;
        this.market = folder2;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Long id = Long.valueOf(this.dao.fenbeRiaFlow.upsertAndReturnId(this.market));
            // Reached only after the insert returned; endTransaction() in finally runs on every path.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
