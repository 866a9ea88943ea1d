/*
 * Shared Room statement that removes every CacheLevel row; it binds no arguments and affects the
 * whole table on each execution.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LevelDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheLevel";
    }

    public LevelDeleteAllStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
