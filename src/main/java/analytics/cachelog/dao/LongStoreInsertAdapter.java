package analytics.cachelog.dao;

import app.analytics.CacheLoggingLongStore;

public final class LongStoreInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public LongStoreInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // On a conflicting key, OR REPLACE swaps out the old row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CacheLoggingLongStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object arg) {
        CacheLoggingLongStore entity = (CacheLoggingLongStore) arg;
        statement.bindString(1, entity.key);
        Long value = entity.value;
        // Position 2 is the value column. A null Long goes to U(2) and never reaches P.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value);
        }
    }
}
