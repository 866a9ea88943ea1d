package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs homeTabDeleter with no parameters bound, between p() and w().
 */
public final class ComponentCacheClearCallable implements Callable<Unit> {
    public final CacheTabDaoImpl dao;

    public ComponentCacheClearCallable(CacheTabDaoImpl cacheTabDaoImpl) {
        this.dao = cacheTabDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        b8.a0_2 deleter = this.dao.homeTabDeleter;
        b8.t_2 database = this.dao.__db;
        g8.f_2 statement = deleter.a();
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
            // The statement from a() reaches c() even when p(), u() or w() throws.
            deleter.c(statement);
        }
    }
}
