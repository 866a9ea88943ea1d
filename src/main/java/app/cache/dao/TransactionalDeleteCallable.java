/*
 * Runs the dao's mainTabDeleter shared statement, which takes no arguments, inside one transaction
 * and returns Unit. The compiled statement is acquired before the transaction and released in the
 * outer finally once endTransaction has run, so it goes back to the shared statement whether or
 * not the write succeeded.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionalDeleteCallable implements Callable<Unit> {
    public final CacheTabDaoImpl dao;

    public TransactionalDeleteCallable(CacheTabDaoImpl cacheTabDaoImpl) {
        this.dao = cacheTabDaoImpl;
    }

    @Override
    public final Unit call() {
        CacheTabDaoImpl cacheTabDaoImpl = this.dao;
        SharedSQLiteStatement mainTabDeleteAllStatement = cacheTabDaoImpl.mainTabDeleter;
        RoomDatabase supportDatabase = cacheTabDaoImpl.database;
        SupportSQLiteStatement acquire = mainTabDeleteAllStatement.acquire();
        Unit unit;
        try {
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Skipped when executeUpdateDelete throws, which leaves endTransaction to roll
                // back.
                supportDatabase.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            mainTabDeleteAllStatement.release(acquire);
        }
        return unit;
    }
}
