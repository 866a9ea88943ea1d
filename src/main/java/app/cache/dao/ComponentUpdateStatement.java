package app.cache.dao;

import app.cache3.ComponentList2;

public final class ComponentUpdateStatement extends androidx.room.EntityDeletionOrUpdateAdapter<ComponentList2> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String b() {
        // key is bound twice, as the new value and in WHERE, so the matched row keeps its key.
        return "UPDATE `CacheComponentList` SET `key` = ?,`page` = ?,`name` = ?,`json` = ? WHERE `key` = ?";
    }

    public ComponentUpdateStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void d(androidx.sqlite.db.SupportSQLiteStatement statement, ComponentList2 componentList2) {
        statement.bindLong(1, componentList2.key);
        statement.bindLong(2, componentList2.page);
        statement.bindString(3, componentList2.name);
        statement.bindString(4, componentList2.json);
        statement.bindLong(5, componentList2.key);
    }
}
