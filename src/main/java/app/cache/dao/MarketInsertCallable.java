package app.cache.dao;

import app.cache3.Folder2;

import java.util.concurrent.Callable;

/**
 * Inserts one Folder2 through b() and returns the boxed long.
 */
public final class MarketInsertCallable implements Callable<Long> {
    public final Folder2 market;
    public final CacheFenbeRiaDao dao;

    public MarketInsertCallable(CacheFenbeRiaDao cacheFenbeRiaDao, Folder2 folder2) {
        this.dao = cacheFenbeRiaDao;
        this.market = folder2;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            Long id = Long.valueOf(this.dao.__insertAdapterOfFolder2.b(this.market));
            // Reached only after b() returned; w() in finally runs on every path.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
