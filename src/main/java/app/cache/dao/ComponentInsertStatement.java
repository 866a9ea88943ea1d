package app.cache.dao;

import app.cache3.ComponentList2;

public final class ComponentInsertStatement extends androidx.room.EntityInsertionAdapter<ComponentList2> {
    @Override // androidx.room.EntityInsertionAdapter
    public String b() {
        // nullif turns a key of 0 into NULL, e.g. key 0 is stored as NULL and key 7 as 7.
        return "INSERT INTO `CacheComponentList` (`key`,`page`,`name`,`json`) VALUES (nullif(?, 0),?,?,?)";
    }

    public ComponentInsertStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void d(androidx.sqlite.db.SupportSQLiteStatement statement, ComponentList2 componentList2) {
        statement.bindLong(1, componentList2.key);
        statement.bindLong(2, componentList2.page);
        statement.bindString(3, componentList2.name);
        statement.bindString(4, componentList2.json);
    }
}
