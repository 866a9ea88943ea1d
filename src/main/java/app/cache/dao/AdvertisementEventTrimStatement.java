/*
 * Keeps only the CacheAdvertisementEvent rows with the N highest ids for a bound N; with ids 1 to
 * 10, binding 3 leaves 8, 9 and 10.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertisementEventTrimStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheAdvertisementEvent WHERE id NOT IN (SELECT id FROM CacheAdvertisementEvent ORDER BY id DESC LIMIT ?)";
    }

    public AdvertisementEventTrimStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
