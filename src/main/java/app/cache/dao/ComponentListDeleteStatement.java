/*
 * Shared Room statement that deletes every CacheComponentList row whose name equals the single
 * bound string argument.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ComponentListDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheComponentList WHERE name = ?";
    }

    public ComponentListDeleteStatement(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
