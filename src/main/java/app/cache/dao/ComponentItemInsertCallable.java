/*
 * Wraps one upsert of a CacheCouponIssue, through the folder DAO's insert adapter, in a Room
 * transaction, so the write commits only when the upsert returns normally.
 */
package app.cache.dao;

import app.cache3.CacheCouponIssue;

import java.util.concurrent.Callable;

/**
 * Inserts one CacheCouponIssue and returns its row id, boxed.
 */
public final class ComponentItemInsertCallable implements Callable<Long> {
    public final CacheCouponIssue item;
    public final CacheFolderDao dao;

    public ComponentItemInsertCallable(CacheFolderDao cacheFolderDao, CacheCouponIssue couponIssue) {
        this.dao = cacheFolderDao;
        this.item = couponIssue;
    }

    @Override 
    public Long call() throws Exception {
        CacheFolderDao cacheFolderDao = this.dao;
        androidx.room.RoomDatabase database = cacheFolderDao.__db;
        database.beginTransaction();
        try {
            // upsertAndReturnId yields a primitive long, and Long.valueOf boxes it for the
            // Callable<Long> result.
            Long id = Long.valueOf(cacheFolderDao.__insertAdapterOfCacheCouponIssue.upsertAndReturnId(this.item));
            // Skipped if the upsert throws; endTransaction() in finally still runs.
            database.setTransactionSuccessful();
            return id;
        } finally {
            // If setTransactionSuccessful was never reached, endTransaction rolls the write back.
            database.endTransaction();
        }
    }
}
