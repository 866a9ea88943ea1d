package analytics.cachelog.dao;

import b8.a0_2;

public final class PruneKeepLatestQuery extends a0_2 {
    public PruneKeepLatestQuery(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // Keeps the newest ? rows by occurredAt. A limit of 0 deletes every row.
        return "DELETE FROM CacheLogging where id NOT IN (SELECT id from CacheLogging ORDER BY occurredAt DESC LIMIT ?)";
    }
}
