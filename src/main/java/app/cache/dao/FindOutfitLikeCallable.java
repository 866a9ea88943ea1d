/*
 * Looks up one CacheOutfitLike through a prepared query and returns it, or null when the cursor is
 * empty; rows beyond the first are ignored. Each call opens and closes its own cursor, so the
 * callable can run again with the same query.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.outfit.CacheOutfitLike;

import java.util.concurrent.Callable;

public final class FindOutfitLikeCallable implements Callable<CacheOutfitLike> {
    public final RoomSQLiteQuery query;
    public final CacheOutfitLikeDao dao;

    public FindOutfitLikeCallable(CacheOutfitLikeDao cacheOutfitLikeDao, RoomSQLiteQuery roomStatement) {
        this.dao = cacheOutfitLikeDao;
        this.query = roomStatement;
    }

    @Override
    public final CacheOutfitLike call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            // Both columns must be present under these names, or getColumnIndexOrThrow throws
            // before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "outfitSno");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
            CacheOutfitLike cacheOutfitLike = null;
            if (cursor.moveToFirst()) {
                // An isLiked of 0 maps to false and 1 maps to true.
                cacheOutfitLike = new CacheOutfitLike(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2) != 0);
            }
            return cacheOutfitLike;
        } finally {
            cursor.close();
        }
    }

    // The query may run repeatedly, so it is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
