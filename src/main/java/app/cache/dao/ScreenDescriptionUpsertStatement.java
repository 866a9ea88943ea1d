package app.cache.dao;

import app.cache3.ScreenDescription2;

public final class ScreenDescriptionUpsertStatement extends b8.k_2<ScreenDescription2> {
    @Override // b8.k_2
    public String b() {
        // A conflicting row is replaced whole, so every column, isPrev included, takes the new
        // object's value.
        return "INSERT OR REPLACE INTO `CacheScreenDescription` (`descriptionKey`,`stringVal`,`intVal`,`boolVal`,`isPrev`) VALUES (?,?,?,?,?)";
    }

    public ScreenDescriptionUpsertStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.k_2
    public void d(g8.f_2 statement, ScreenDescription2 screenDescription2) {
        statement.H(1, screenDescription2.descriptionKey);
        // Each nullable field goes through U instead of a value when null.
        if (screenDescription2.stringVal == null) {
            statement.U(2);
        } else {
            statement.H(2, screenDescription2.stringVal);
        }
        Integer intVal = screenDescription2.intVal;
        if (intVal == null) {
            statement.U(3);
        } else {
            statement.P(3, intVal.intValue());
        }
        Boolean bool = screenDescription2.boolVal;
        // true maps to 1 and false to 0, while null stays null and reaches U.
        Integer boolVal = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (boolVal == null) {
            statement.U(4);
        } else {
            statement.P(4, boolVal.intValue());
        }
        // isPrev has no null branch and is always bound as 1 or 0.
        statement.P(5, screenDescription2.isPrev ? 1L : 0L);
    }
}
