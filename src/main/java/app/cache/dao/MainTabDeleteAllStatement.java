/*
 * Shared Room statement that deletes all rows of CacheMainTab with no bound arguments, leaving the
 * table empty.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MainTabDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheMainTab";
    }

    public MainTabDeleteAllStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
