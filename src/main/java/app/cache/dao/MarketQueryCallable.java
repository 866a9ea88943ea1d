/*
 * Builds at most one CacheFolder from the first row of a prepared query, decoding the goodsImages
 * text into a string list through StringListTypeConverter. Columns are found by name, so the query
 * must select sno, goodsImages, title, countText and coverImage. The cursor closes on each call,
 * but the query is released only when this object is finalized.
 */
package app.cache.dao;

import android.database.Cursor;

import com.meltatec.arch.database.converter.StringListTypeConverter;

import java.util.List;
import java.util.concurrent.Callable;

import app.cache3.CacheFolder;

/**
 * Maps the first row to a CacheFolder; no row returns null, and title, countText and coverImage may be
 * null.
 */
public final class MarketQueryCallable implements Callable<CacheFolder> {
    public final androidx.room.RoomSQLiteQuery query;
    public final CacheFenbeRiaDao dao;

    public MarketQueryCallable(CacheFenbeRiaDao cacheFenbeRiaDao, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = cacheFenbeRiaDao;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public CacheFolder call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // getColumnIndexOrThrow fails here if any of the five names is missing from the
            // result, before any row is read.
            int snoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sno");
            int goodsImagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "goodsImages");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int countTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "countText");
            int coverImageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
            CacheFolder folder2 = null;
            if (cursor.moveToFirst()) {
                long sno = cursor.getLong(snoIndex);
                // isNull is checked first, so a NULL goodsImages takes the null branch instead of
                // reaching the converter.
                String string = cursor.isNull(goodsImagesIndex) ? null : cursor.getString(goodsImagesIndex);
                List<String> list;
                if (string == null) {
                    list = null;
                } else {
                    CacheFenbeRiaDao cacheFenbeRiaDao = this.dao;
                    // The result of getClass() is discarded; the call throws NullPointerException
                    // only when the converter field is null, while the decoding itself uses
                    // StringListTypeConverter.INSTANCE.
                    cacheFenbeRiaDao.converter.getClass();
                    list = StringListTypeConverter.INSTANCE.toList(string);
                }
                // goodsImages is read as nullable but is required here; a NULL column ends in
                // IllegalStateException instead of a CacheFolder.
                if (list != null) {
                    // sno is read without an isNull check, and the three string columns follow the
                    // list in constructor order.
                    folder2 = new CacheFolder(sno, list, cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(countTextIndex) ? null : cursor.getString(countTextIndex), cursor.isNull(coverImageIndex) ? null : cursor.getString(coverImageIndex));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                }
            }
            return folder2;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing in finalize keeps the query usable for repeated call() runs until the garbage
        // collector finalizes this object.
        this.query.release();
    }
}
