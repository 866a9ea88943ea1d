/*
 * Holds a statement that removes every CacheFolder row, so callers run it without binding
 * anything.
 */
package app.cache.dao;

public final class FolderDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM CacheFolder";
    }

    public FolderDeleteAllStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
