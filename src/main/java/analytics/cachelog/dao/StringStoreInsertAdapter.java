package analytics.cachelog.dao;

import app.analytics.CacheLoggingStringStore;

public final class StringStoreInsertAdapter extends b8.k_2 {
    public StringStoreInsertAdapter(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // On a conflicting key, OR REPLACE swaps out the old row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CacheLoggingStringStore` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public final void d(g8.f_2 statement, Object arg) {
        CacheLoggingStringStore entity = (CacheLoggingStringStore) arg;
        statement.H(1, entity.key);
        String value = entity.value;
        // Position 2 is the value column. A null String goes to U(2) and never reaches H.
        if (value == null) {
            statement.U(2);
        } else {
            statement.H(2, value);
        }
    }
}
