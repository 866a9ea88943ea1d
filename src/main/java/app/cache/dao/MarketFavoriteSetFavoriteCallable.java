package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs favoriteUpdateAdapter with isFavorite bound first and marketSno second, returning Unit.
 */
public final class MarketFavoriteSetFavoriteCallable implements Callable<Unit> {
    public final boolean isFavorite;
    public final long marketSno;
    public final CacheMarketFavoriteDao dao;

    public MarketFavoriteSetFavoriteCallable(CacheMarketFavoriteDao cacheMarketFavoriteDao, boolean favorite, long sno) {
        this.dao = cacheMarketFavoriteDao;
        this.isFavorite = favorite;
        this.marketSno = sno;
    }

    @Override 
    public Unit call() throws Exception {
        b8.a0_2 updateStatement = this.dao.favoriteUpdateAdapter;
        b8.t_2 database = this.dao.__db;
        g8.f_2 statement = updateStatement.a();
        // Value before key; true binds 1 and false binds 0.
        statement.P(1, this.isFavorite ? 1L : 0L);
        statement.P(2, this.marketSno);
        try {
            database.p();
            try {
                statement.u();
                database.B();
                return Unit.INSTANCE;
            } finally {
                database.w();
            }
        } finally {
            // The statement from a() goes to c() even if p(), u() or w() throws.
            updateStatement.c(statement);
        }
    }
}
