/*
 * Binds id into the shared statement held in the dao's goodsDao field and runs it as an update or
 * delete in one transaction, returning Unit. The statement is acquired before the transaction and
 * released in the outer finally, after endTransaction, so the compiled form goes back to its
 * shared statement even when execution fails.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOutfitLikeByIdCallable implements Callable<Unit> {
    public final AdvertisementEventDao dao;
    public final long id;

    public DeleteOutfitLikeByIdCallable(AdvertisementEventDao advertisementEventDao, long id) {
        this.dao = advertisementEventDao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        AdvertisementEventDao advertisementEventDao = this.dao;
        SharedSQLiteStatement componentListDeleteStatement = advertisementEventDao.goodsDao;
        RoomDatabase supportDatabase = advertisementEventDao.database;
        SupportSQLiteStatement acquire = componentListDeleteStatement.acquire();
        acquire.bindLong(1, this.id);
        Unit unit;
        try {
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // A failure in executeUpdateDelete skips this, so the write is rolled back.
                supportDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            componentListDeleteStatement.release(acquire);
        }
        return unit;
    }
}
