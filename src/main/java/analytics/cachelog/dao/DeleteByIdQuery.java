/*
 * Reusable statement that deletes every CacheLogging row whose id is at or below the bound value.
 * For example, binding 10 removes ids 3, 7 and 10 but keeps 11.
 */
package analytics.cachelog.dao;

import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdQuery extends SharedSQLiteStatement {
    public DeleteByIdQuery(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM CacheLogging WHERE id <= ?";
    }
}
