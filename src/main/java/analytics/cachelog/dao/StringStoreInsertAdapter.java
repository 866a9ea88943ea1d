package analytics.cachelog.dao;

import app.analytics.CacheLoggingStringStore;

public final class StringStoreInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public StringStoreInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // On a conflicting key, OR REPLACE swaps out the old row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CacheLoggingStringStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object arg) {
        CacheLoggingStringStore entity = (CacheLoggingStringStore) arg;
        statement.bindString(1, entity.key);
        String value = entity.value;
        // Position 2 is the value column. A null String goes to U(2) and never reaches H.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
    }
}
