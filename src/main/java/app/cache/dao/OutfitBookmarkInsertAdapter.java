/*
 * Room insertion adapter that stores a CacheOutfitBookmark's outfitSno and bookmarked flag in
 * CacheOutfitBookmark with a plain INSERT.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.outfit.CacheOutfitBookmark;

public final class OutfitBookmarkInsertAdapter extends EntityInsertionAdapter<CacheOutfitBookmark> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CacheOutfitBookmark` (`outfitSno`,`isBookmarked`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheOutfitBookmark cacheOutfitBookmark) {
        supportStatement.bindLong(1, cacheOutfitBookmark.getOutfitSno());
        // The flag is written as 1 or 0, which matches how FindOutfitBookmarkCallable reads
        // isBookmarked back, where any nonzero int is true.
        supportStatement.bindLong(2, cacheOutfitBookmark.isBookmarked() ? 1L : 0L);
    }

    public OutfitBookmarkInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
