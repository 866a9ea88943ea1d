package app.cache.dao;

import app.cache3.CouponIssue2;

import java.util.concurrent.Callable;

/**
 * Inserts one CouponIssue2 and returns the long from b(), boxed.
 */
public final class ComponentItemInsertCallable implements Callable<Long> {
    public final CouponIssue2 item;
    public final CacheFolderDao dao;

    public ComponentItemInsertCallable(CacheFolderDao cacheFolderDao, CouponIssue2 couponIssue2) {
        this.dao = cacheFolderDao;
        this.item = couponIssue2;
    }

    @Override 
    public Long call() throws Exception {
        CacheFolderDao cacheFolderDao = this.dao;
        androidx.room.RoomDatabase database = cacheFolderDao.__db;
        database.beginTransaction();
        try {
            Long id = Long.valueOf(cacheFolderDao.__insertAdapterOfCouponIssue2.b(this.item));
            // Skipped if b() throws; w() in finally still runs.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
