/*
 * Supplies INSERT OR REPLACE SQL and bindings for one CacheScreenDescription, so a row that
 * conflicts on a key or unique column replaces the stored one. Parameters follow the column list:
 * descriptionKey, stringVal, intVal, boolVal, isPrev.
 */
package app.cache.dao;

import app.cache3.CacheScreenDescription;

public final class ScreenDescriptionUpsertStatement extends androidx.room.EntityInsertionAdapter<CacheScreenDescription> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheScreenDescription` (`descriptionKey`,`stringVal`,`intVal`,`boolVal`,`isPrev`) VALUES (?,?,?,?,?)";
    }

    public ScreenDescriptionUpsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CacheScreenDescription screenDescription) {
        // descriptionKey goes straight to bindString, with no null branch like the three fields
        // after it.
        statement.bindString(1, screenDescription.getDescriptionKey());
        // Each nullable field goes through bindNull instead of a value when null.
        if (screenDescription.getStringVal() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, screenDescription.getStringVal());
        }
        Integer intVal = screenDescription.getIntVal();
        if (intVal == null) {
            statement.bindNull(3);
        } else {
            // intVal is widened to long for bindLong; e.g. 5 binds as 5L.
            statement.bindLong(3, intVal.intValue());
        }
        Boolean bool = screenDescription.getBoolVal();
        // true maps to 1 and false to 0, while null stays null and reaches bindNull.
        Integer boolVal = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (boolVal == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, boolVal.intValue());
        }
        // isPrev is a primitive boolean, so it always binds as 1 or 0 and never as NULL.
        statement.bindLong(5, screenDescription.isPrev() ? 1L : 0L);
    }
}
