/*
 * Room insertion adapter that writes a CacheOutfitLike's outfitSno and liked flag into
 * CacheOutfitLike using a plain INSERT.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.outfit.CacheOutfitLike;

public final class OutfitLikeInsertAdapter extends EntityInsertionAdapter<CacheOutfitLike> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CacheOutfitLike` (`outfitSno`,`isLiked`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheOutfitLike cacheOutfitLike) {
        supportStatement.bindLong(1, cacheOutfitLike.getOutfitSno());
        // Liked is stored as 1 and not liked as 0, since SQLite keeps booleans as integers.
        supportStatement.bindLong(2, cacheOutfitLike.isLiked() ? 1L : 0L);
    }

    public OutfitLikeInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
