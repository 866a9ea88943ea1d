package app.cache.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteStatement with parameter 1 set to 0, between p() and w().
 */
public final class ScreenDescriptionClearCallable implements Callable<Unit> {
    public final ScreenDescriptionDaoImpl dao;

    public ScreenDescriptionClearCallable(ScreenDescriptionDaoImpl screenDescriptionDaoImpl) {
        this.dao = screenDescriptionDaoImpl;
    }

    @Override 
    public Unit call() throws Exception {
        b8.a0_2 deleteStatement = this.dao.deleteStatement;
        b8.t_2 database = this.dao.__db;
        g8.f_2 statement = deleteStatement.a();
        statement.P(1, 0);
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
            deleteStatement.c(statement);
        }
    }
}
