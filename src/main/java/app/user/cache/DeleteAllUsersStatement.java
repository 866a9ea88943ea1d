/*
 * Room shared statement whose query removes every row of CacheUser and binds no parameters.
 */
package app.user.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllUsersStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CacheUser";
    }

    public DeleteAllUsersStatement(RoomDatabase database) {
        super(database);
    }
}
