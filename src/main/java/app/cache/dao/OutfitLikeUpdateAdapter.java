/*
 * Room update adapter that rewrites the CacheOutfitLike row keyed by the entity's outfitSno with
 * its current liked flag.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.outfit.CacheOutfitLike;

public final class OutfitLikeUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheOutfitLike> {
    @Override
    public final String createQuery() {
        return "UPDATE `CacheOutfitLike` SET `outfitSno` = ?,`isLiked` = ? WHERE `outfitSno` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheOutfitLike cacheOutfitLike) {
        supportStatement.bindLong(1, cacheOutfitLike.getOutfitSno());
        supportStatement.bindLong(2, cacheOutfitLike.isLiked() ? 1L : 0L);
        // The third placeholder is the WHERE key; if no row has this outfitSno, nothing is updated
        // and no row is added.
        supportStatement.bindLong(3, cacheOutfitLike.getOutfitSno());
    }

    public OutfitLikeUpdateAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
