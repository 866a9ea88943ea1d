/*
 * Binds id as the only argument of the shared statement in the dao's folderUpdateAdapter field and
 * runs it as an update or delete inside one transaction, returning Unit. The compiled statement is
 * acquired before the transaction opens and released after it ends, in the outer finally.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCouponCallable implements Callable<Unit> {
    public final CacheFenbeRiaDao dao;
    public final long id;

    public DeleteCouponCallable(CacheFenbeRiaDao cacheFenbeRiaDao, long id) {
        this.dao = cacheFenbeRiaDao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        CacheFenbeRiaDao cacheFenbeRiaDao = this.dao;
        SharedSQLiteStatement folderUpdateAdapter = cacheFenbeRiaDao.folderUpdateAdapter;
        RoomDatabase supportDatabase = cacheFenbeRiaDao.database;
        SupportSQLiteStatement acquire = folderUpdateAdapter.acquire();
        acquire.bindLong(1, this.id);
        Unit unit;
        try {
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Skipped when execution throws, so endTransaction then rolls the change back.
                supportDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            folderUpdateAdapter.release(acquire);
        }
        return unit;
    }
}
