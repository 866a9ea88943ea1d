/*
 * Shared Room statement that deletes the CacheFolder row whose sno equals the single bound
 * argument; nothing is deleted if no row matches.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CacheFolderDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheFolder WHERE sno=?";
    }

    public CacheFolderDeleteStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
