package app.cache.dao;

import app.cache3.ComponentList2;

public final class ComponentInsertStatement extends b8.k_2<ComponentList2> {
    @Override // b8.k_2
    public String b() {
        // nullif turns a key of 0 into NULL, e.g. key 0 is stored as NULL and key 7 as 7.
        return "INSERT INTO `CacheComponentList` (`key`,`page`,`name`,`json`) VALUES (nullif(?, 0),?,?,?)";
    }

    public ComponentInsertStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.k_2
    public void d(g8.f_2 statement, ComponentList2 componentList2) {
        statement.P(1, componentList2.key);
        statement.P(2, componentList2.page);
        statement.H(3, componentList2.name);
        statement.H(4, componentList2.json);
    }
}
