package analytics.cachelog.dao;

import app.analytics.CacheLoggingLongStore;

public final class LongStoreInsertAdapter extends b8.k_2 {
    public LongStoreInsertAdapter(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // On a conflicting key, OR REPLACE swaps out the old row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CacheLoggingLongStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public final void d(g8.f_2 statement, Object arg) {
        CacheLoggingLongStore entity = (CacheLoggingLongStore) arg;
        statement.H(1, entity.key);
        Long value = entity.value;
        // Position 2 is the value column. A null Long goes to U(2) and never reaches P.
        if (value == null) {
            statement.U(2);
        } else {
            statement.P(2, value);
        }
    }
}
