/*
 * Room shared statement that deletes every CacheUser row whose sno differs from its single bound
 * parameter, keeping only that user.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOtherUsersStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheUser WHERE sno!=?";
    }

    public DeleteOtherUsersStatement(RoomDatabase database) {
        super(database);
    }
}
