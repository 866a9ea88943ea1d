/*
 * Holds a statement that deletes every CacheComponentList row; with no WHERE clause there is
 * nothing to bind.
 */
package app.cache.dao;

public final class ComponentListDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM CacheComponentList";
    }

    public ComponentListDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
