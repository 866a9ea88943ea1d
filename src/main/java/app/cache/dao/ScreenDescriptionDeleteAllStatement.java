package app.cache.dao;

public final class ScreenDescriptionDeleteAllStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // No WHERE clause, so rows go whatever their isPrev value.
        return "DELETE FROM CacheScreenDescription";
    }

    public ScreenDescriptionDeleteAllStatement(b8.t_2 database) {
        super(database);
    }
}
