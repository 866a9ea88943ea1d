/*
 * Runs a prepared Room query against the dao's database and maps every returned row into a
 * CacheAdvertisementEvent, returning them as a list in cursor order. Column positions are looked
 * up by name once, before the loop, so the query must return all eight columns under these names
 * or getColumnIndexOrThrow throws. The cursor is closed and the query released in finally, whether
 * mapping succeeds or throws.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache3.CacheAdvertisementEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdvertisementEventSelectCallable implements Callable<List<? extends CacheAdvertisementEvent>> {
    public final RoomSQLiteQuery query;
    public final AdvertisementEventDao dao;

    public AdvertisementEventSelectCallable(AdvertisementEventDao advertisementEventDao, RoomSQLiteQuery roomStatement) {
        this.dao = advertisementEventDao;
        this.query = roomStatement;
    }

    @Override
    public final List<? extends CacheAdvertisementEvent> call() {
        // false skips copying the cursor into memory, and null passes no cancellation signal, so
        // the read cannot be cancelled through this call.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "goodsSno");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "occurredAt");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listId");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parameters");
            // Sizing the list to the cursor's row count avoids regrowth; an empty result gives an
            // empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow column order: id, logId, action, goodsSno,
                // occurredAt, listId, campaignId, parameters.
                arrayList.add(new CacheAdvertisementEvent(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing here hands the query back to Room right after this one read, whereas the
            // find callables in this package release theirs in finalize.
            this.query.release();
        }
    }
}
