/*
 * Runs one parameterised write for a single id and returns Unit once it commits. The dao's
 * fenbeRiaInsertAdapter field is used as a shared statement, so its compiled form is borrowed with
 * acquire and handed back with release in the outer finally, after endTransaction has run.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds id as the only argument of the dao's fenbeRiaInsertAdapter statement. It then runs that
 * statement as an update or delete inside one transaction.
 */
public final class DeleteFolderCallable implements Callable<Unit> {
    public final CacheFenbeRiaDao dao;
    public final long id;

    public DeleteFolderCallable(CacheFenbeRiaDao cacheFenbeRiaDao, long id) {
        this.dao = cacheFenbeRiaDao;
        this.id = id;
    }

    @Override
    public final Unit call() {
        CacheFenbeRiaDao cacheFenbeRiaDao = this.dao;
        SharedSQLiteStatement fenbeRiaInsertAdapter = cacheFenbeRiaDao.fenbeRiaInsertAdapter;
        RoomDatabase supportDatabase = cacheFenbeRiaDao.database;
        SupportSQLiteStatement acquire = fenbeRiaInsertAdapter.acquire();
        acquire.bindLong(1, this.id);
        Unit unit;
        try {
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Only a normal return from executeUpdateDelete reaches this line; a thrown error
                // leaves the transaction unmarked, so endTransaction rolls back.
                supportDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            fenbeRiaInsertAdapter.release(acquire);
        }
        return unit;
    }
}
