/*
 * Upserts one CacheOutfitBookmark through the dao's upsertAdapter inside a transaction and returns
 * the Long from upsertAndReturnId. The transaction is marked successful only when that call
 * returns, so a thrown error leaves nothing committed and passes to the caller.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import app.cache.outfit.CacheOutfitBookmark;

import java.util.concurrent.Callable;

public final class InsertOutfitBookmarkCallable implements Callable<Long> {
    public final CacheOutfitBookmark bookmark;
    public final OutfitBookmarkDao dao;

    public InsertOutfitBookmarkCallable(OutfitBookmarkDao outfitBookmarkDao, CacheOutfitBookmark cacheOutfitBookmark) {
        this.dao = outfitBookmarkDao;
        this.bookmark = cacheOutfitBookmark;
    }

    @Override
    public final Long call() {
        OutfitBookmarkDao outfitBookmarkDao = this.dao;
        RoomDatabase supportDatabase = outfitBookmarkDao.database;
        supportDatabase.beginTransaction();
        try {
            Long upsertAndReturnId = outfitBookmarkDao.upsertAdapter.upsertAndReturnId(this.bookmark);
            // setTransactionSuccessful must come before endTransaction, which runs in finally;
            // reversing them would roll the upsert back.
            supportDatabase.setTransactionSuccessful();
            return upsertAndReturnId;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
