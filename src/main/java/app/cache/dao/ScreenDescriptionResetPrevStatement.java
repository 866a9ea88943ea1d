/*
 * Holds an UPDATE that changes every row with isPrev 0 to isPrev 1 and leaves all other rows as
 * they are; it binds nothing.
 */
package app.cache.dao;

public final class ScreenDescriptionResetPrevStatement extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE CacheScreenDescription SET isPrev = 1 WHERE isPrev = 0";
    }

    public ScreenDescriptionResetPrevStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
