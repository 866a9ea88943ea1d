package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs homeTabDeleter with no parameters bound, between beginTransaction() and endTransaction().
 */
public final class ComponentCacheClearCallable implements Callable<Unit> {
    public final CacheTabDaoImpl dao;

    public ComponentCacheClearCallable(CacheTabDaoImpl cacheTabDaoImpl) {
        this.dao = cacheTabDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        androidx.room.SharedSQLiteStatement deleter = this.dao.homeTabDeleter;
        androidx.room.RoomDatabase database = this.dao.__db;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleter.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement from acquire() reaches release() even when the transaction or the delete throws.
            deleter.release(statement);
        }
    }
}
