package app.cache.dao;

import app.cache3.ComponentList2;

public final class ComponentUpdateStatement extends b8.j_2<ComponentList2> {
    @Override // b8.j_2
    public String b() {
        // key is bound twice, as the new value and in WHERE, so the matched row keeps its key.
        return "UPDATE `CacheComponentList` SET `key` = ?,`page` = ?,`name` = ?,`json` = ? WHERE `key` = ?";
    }

    public ComponentUpdateStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.j_2
    public void d(g8.f_2 statement, ComponentList2 componentList2) {
        statement.P(1, componentList2.key);
        statement.P(2, componentList2.page);
        statement.H(3, componentList2.name);
        statement.H(4, componentList2.json);
        statement.P(5, componentList2.key);
    }
}
