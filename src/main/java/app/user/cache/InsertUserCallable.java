/*
 * Upserts one CacheUser through the DAO's upsertAdapter inside a transaction and returns the row
 * id the upsert reports.
 */
package app.user.cache;

import androidx.room.RoomDatabase;

import app.user.cache2.CacheUser;

import java.util.concurrent.Callable;

public final class InsertUserCallable implements Callable {
    public final UserCacheDaoImpl dao;
    public final CacheUser user;

    public InsertUserCallable(UserCacheDaoImpl userCacheDaoImpl, CacheUser cacheUser) {
        this.dao = userCacheDaoImpl;
        this.user = cacheUser;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            Long id = this.dao.upsertAdapter.upsertAndReturnId(this.user);
            // Success is marked only after the upsert returns, so an exception leaves the finally
            // to end the transaction with a rollback.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
