/*
 * Shared Room statement that deletes every row of CacheHomeTab; it has no placeholders, so nothing
 * is bound before executing.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HomeTabDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheHomeTab";
    }

    public HomeTabDeleteAllStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
