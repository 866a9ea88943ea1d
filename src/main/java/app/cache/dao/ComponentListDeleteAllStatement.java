package app.cache.dao;

public final class ComponentListDeleteAllStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // No WHERE clause and no parameters, so every CacheComponentList row is removed.
        return "DELETE FROM CacheComponentList";
    }

    public ComponentListDeleteAllStatement(b8.t_2 database) {
        super(database);
    }
}
