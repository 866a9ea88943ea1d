/*
 * Holds a statement that deletes every CacheScreenDescription row whatever its isPrev value, since
 * it has no WHERE clause.
 */
package app.cache.dao;

public final class ScreenDescriptionDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM CacheScreenDescription";
    }

    public ScreenDescriptionDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
