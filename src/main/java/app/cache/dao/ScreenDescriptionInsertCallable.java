package app.cache.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.cache3.CacheScreenDescription;

/**
 * Writes one CacheScreenDescription and returns Unit; the adapter call yields no result
 * here.
 */
public final class ScreenDescriptionInsertCallable implements Callable<Unit> {
    public final CacheScreenDescription description;
    public final ScreenDescriptionDaoImpl dao;

    public ScreenDescriptionInsertCallable(ScreenDescriptionDaoImpl screenDescriptionDaoImpl, CacheScreenDescription description) {
        this.dao = screenDescriptionDaoImpl;
        this.description = description;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__insertAdapterOfCacheScreenDescription.insert(this.description);
            // Skipped when insert() throws; endTransaction() in finally still runs.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
