/*
 * Upserts each element of ids through the CacheOutfitLikeDao's upsertAdapter within one
 * transaction and returns the Long list from upsertAndReturnIdsList. A failure on any element
 * skips setTransactionSuccessful, so endTransaction discards the whole batch rather than keeping
 * earlier elements.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertOutfitListCallable implements Callable<List<? extends Long>> {
    public final ArrayList ids;
    public final CacheOutfitLikeDao dao;

    public InsertOutfitListCallable(CacheOutfitLikeDao cacheOutfitLikeDao, ArrayList arrayList) {
        this.dao = cacheOutfitLikeDao;
        this.ids = arrayList;
    }

    @Override
    public final List<? extends Long> call() {
        CacheOutfitLikeDao cacheOutfitLikeDao = this.dao;
        RoomDatabase supportDatabase = cacheOutfitLikeDao.database;
        supportDatabase.beginTransaction();
        try {
            List<Long> upsertAndReturnIdsList = cacheOutfitLikeDao.upsertAdapter.upsertAndReturnIdsList(this.ids);
            // The ids list is passed through unchanged, and the result comes straight from the
            // adapter.
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnIdsList;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
