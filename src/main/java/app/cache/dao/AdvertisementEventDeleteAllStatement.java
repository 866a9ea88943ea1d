/*
 * Shared Room statement that empties CacheAdvertisementEvent; it takes no arguments, so callers
 * acquire and execute it without binding anything.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertisementEventDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheAdvertisementEvent";
    }

    public AdvertisementEventDeleteAllStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
