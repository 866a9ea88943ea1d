/*
 * Room update adapter that overwrites the CacheOutfitBookmark row whose outfitSno matches the
 * entity's, setting its bookmarked flag.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.outfit.CacheOutfitBookmark;

public final class OutfitBookmarkUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheOutfitBookmark> {
    @Override
    public final String createQuery() {
        return "UPDATE `CacheOutfitBookmark` SET `outfitSno` = ?,`isBookmarked` = ? WHERE `outfitSno` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheOutfitBookmark cacheOutfitBookmark) {
        supportStatement.bindLong(1, cacheOutfitBookmark.getOutfitSno());
        supportStatement.bindLong(2, cacheOutfitBookmark.isBookmarked() ? 1L : 0L);
        // outfitSno fills both the SET and the WHERE placeholder, so the key stays the same; with
        // outfitSno 9 and isBookmarked false, row 9 gets isBookmarked 0.
        supportStatement.bindLong(3, cacheOutfitBookmark.getOutfitSno());
    }

    public OutfitBookmarkUpdateAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
