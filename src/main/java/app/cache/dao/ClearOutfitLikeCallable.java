/*
 * Executes the argument-free shared statement held in the dao's outfitDao field inside one
 * transaction and returns Unit. The statement's compiled form is taken with acquire and handed
 * back with release even if execution fails.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearOutfitLikeCallable implements Callable<Unit> {
    public final AdvertisementEventDao dao;

    public ClearOutfitLikeCallable(AdvertisementEventDao advertisementEventDao) {
        this.dao = advertisementEventDao;
    }

    @Override
    public final Unit call() {
        AdvertisementEventDao advertisementEventDao = this.dao;
        SharedSQLiteStatement componentListDeleteStatement = advertisementEventDao.outfitDao;
        RoomDatabase supportDatabase = advertisementEventDao.database;
        SupportSQLiteStatement acquire = componentListDeleteStatement.acquire();
        Unit unit;
        try {
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marked successful only after the statement ran; if executeUpdateDelete throws,
                // this is skipped and endTransaction rolls the change back.
                supportDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so it runs after endTransaction has closed the
            // transaction.
            componentListDeleteStatement.release(acquire);
        }
        return unit;
    }
}
