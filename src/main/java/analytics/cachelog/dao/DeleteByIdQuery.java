package analytics.cachelog.dao;

import b8.a0_2;

public final class DeleteByIdQuery extends a0_2 {
    public DeleteByIdQuery(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // The bound value is inclusive: 10 deletes ids 1 through 10.
        return "DELETE FROM CacheLogging WHERE id <= ?";
    }
}
