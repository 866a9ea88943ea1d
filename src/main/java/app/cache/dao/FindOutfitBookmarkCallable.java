/*
 * Reads at most one CacheOutfitBookmark from a prepared query against the dao's database and
 * returns null when the query yields no rows. Only the first row is used if several come back. The
 * cursor is closed on every call, while the query itself is kept for repeated calls.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.outfit.CacheOutfitBookmark;

import java.util.concurrent.Callable;

public final class FindOutfitBookmarkCallable implements Callable<CacheOutfitBookmark> {
    public final RoomSQLiteQuery query;
    public final OutfitBookmarkDao dao;

    public FindOutfitBookmarkCallable(OutfitBookmarkDao outfitBookmarkDao, RoomSQLiteQuery roomStatement) {
        this.dao = outfitBookmarkDao;
        this.query = roomStatement;
    }

    @Override
    public final CacheOutfitBookmark call() {
        // false means the cursor is not copied into memory before reading.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "outfitSno");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isBookmarked");
            CacheOutfitBookmark cacheOutfitBookmark = null;
            if (cursor.moveToFirst()) {
                // isBookmarked is read as an int: 1 gives true, 0 gives false, and any other
                // nonzero value also gives true.
                cacheOutfitBookmark = new CacheOutfitBookmark(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2) != 0);
            }
            return cacheOutfitBookmark;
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
