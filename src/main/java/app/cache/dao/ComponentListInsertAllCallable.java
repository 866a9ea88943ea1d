package app.cache.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Upserts all of items with one call on the CacheCouponIssue adapter and returns the row ids it
 * gives back.
 */
public final class ComponentListInsertAllCallable implements Callable<List<? extends Long>> {
    public final ArrayList items;
    public final CacheFolderDao dao;

    public ComponentListInsertAllCallable(CacheFolderDao cacheFolderDao, ArrayList arrayList) {
        this.dao = cacheFolderDao;
        this.items = arrayList;
    }

    @Override 
    public List<? extends Long> call() throws Exception {
        CacheFolderDao cacheFolderDao = this.dao;
        androidx.room.RoomDatabase database = cacheFolderDao.__db;
        database.beginTransaction();
        try {
            List<Long> ids = cacheFolderDao.__insertAdapterOfCacheCouponIssue.upsertAndReturnIdsList(this.items);
            // Reached only when the upsert returned normally; endTransaction() in finally runs on both paths.
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }
}
