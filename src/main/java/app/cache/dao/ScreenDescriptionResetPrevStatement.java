package app.cache.dao;

public final class ScreenDescriptionResetPrevStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // Marks all current rows as previous; rows already at 1 are untouched.
        return "UPDATE CacheScreenDescription SET isPrev = 1 WHERE isPrev = 0";
    }

    public ScreenDescriptionResetPrevStatement(b8.t_2 database) {
        super(database);
    }
}
