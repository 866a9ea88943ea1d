/*
 * Upserts one CacheOutfitLike through the CacheOutfitLikeDao's upsertAdapter in its own
 * transaction and returns the Long produced by upsertAndReturnId. The field named bookmark holds
 * that like entity.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.cache.outfit.CacheOutfitLike;

public final class InsertOutfitLikeCallable implements Callable<Long> {
    public final CacheOutfitLike bookmark;
    public final CacheOutfitLikeDao dao;

    public InsertOutfitLikeCallable(CacheOutfitLikeDao cacheOutfitLikeDao, CacheOutfitLike cacheOutfitLike) {
        this.dao = cacheOutfitLikeDao;
        this.bookmark = cacheOutfitLike;
    }

    @Override
    public final Long call() {
        CacheOutfitLikeDao cacheOutfitLikeDao = this.dao;
        RoomDatabase supportDatabase = cacheOutfitLikeDao.database;
        supportDatabase.beginTransaction();
        try {
            Long upsertAndReturnId = cacheOutfitLikeDao.upsertAdapter.upsertAndReturnId(this.bookmark);
            // Only a normal return reaches this line, so an exception rolls the upsert back in
            // endTransaction.
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnId;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
