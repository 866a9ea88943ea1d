/*
 * Holds a shared DELETE for the CacheScreenDescription rows whose isPrev equals parameter 1; with
 * isPrev written as 1 or 0, binding 0 removes only rows holding 0.
 */
package app.cache.dao;

public final class ScreenDescriptionDeletePrevStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM CacheScreenDescription WHERE isPrev = ?";
    }

    public ScreenDescriptionDeletePrevStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
