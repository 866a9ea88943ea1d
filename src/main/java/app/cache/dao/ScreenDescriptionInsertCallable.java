package app.cache.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.cache3.ScreenDescription2;

/**
 * Writes one ScreenDescription2 through e() and returns Unit; the adapter call yields no result
 * here.
 */
public final class ScreenDescriptionInsertCallable implements Callable<Unit> {
    public final ScreenDescription2 description;
    public final ScreenDescriptionDaoImpl dao;

    public ScreenDescriptionInsertCallable(ScreenDescriptionDaoImpl screenDescriptionDaoImpl, ScreenDescription2 screenDescription2) {
        this.dao = screenDescriptionDaoImpl;
        this.description = screenDescription2;
    }

    @Override 
    public Unit call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            this.dao.__insertAdapterOfScreenDescription2.e(this.description);
            // Skipped when e() throws; w() in finally still runs.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
