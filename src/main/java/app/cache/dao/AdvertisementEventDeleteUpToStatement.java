/*
 * Shared Room statement that deletes every CacheAdvertisementEvent row whose id is at most the
 * bound value; binding 7 removes rows with ids 3 and 7 but keeps 8.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertisementEventDeleteUpToStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheAdvertisementEvent WHERE id <= ?";
    }

    public AdvertisementEventDeleteUpToStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
