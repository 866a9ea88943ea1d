/*
 * Upserts every element of ids through the OutfitBookmarkDao's upsertAdapter in one transaction
 * and returns the list of Long values that upsertAndReturnIdsList produces. If any element throws,
 * the transaction is not marked successful and endTransaction rolls back the whole list.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertIdListCallable implements Callable<List<? extends Long>> {
    public final ArrayList ids;
    public final OutfitBookmarkDao dao;

    public InsertIdListCallable(OutfitBookmarkDao outfitBookmarkDao, ArrayList arrayList) {
        this.dao = outfitBookmarkDao;
        this.ids = arrayList;
    }

    @Override
    public final List<? extends Long> call() {
        OutfitBookmarkDao outfitBookmarkDao = this.dao;
        RoomDatabase supportDatabase = outfitBookmarkDao.database;
        supportDatabase.beginTransaction();
        try {
            List<Long> upsertAndReturnIdsList = outfitBookmarkDao.upsertAdapter.upsertAndReturnIdsList(this.ids);
            // Success is marked only after all elements were upserted.
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnIdsList;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
