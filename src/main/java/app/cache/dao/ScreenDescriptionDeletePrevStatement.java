package app.cache.dao;

public final class ScreenDescriptionDeletePrevStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // Deletes only rows whose isPrev equals the bound parameter.
        return "DELETE FROM CacheScreenDescription WHERE isPrev = ?";
    }

    public ScreenDescriptionDeletePrevStatement(b8.t_2 database) {
        super(database);
    }
}
