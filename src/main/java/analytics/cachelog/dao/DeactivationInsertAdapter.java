package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationInsertAdapter extends b8.k_2 {
    public DeactivationInsertAdapter(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // Plain INSERT without OR REPLACE, so a constraint conflict fails instead of overwriting.
        // Positions 1 to 5 follow this column order.
        return "INSERT INTO `AblylogDeactivation` (`lastEventTime`,`lastEventScreen`,`lastEventSession`,`closedAt`,`id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(g8.f_2 statement, Object arg) {
        AblyDeactivationLog entity = (AblyDeactivationLog) arg;
        statement.P(1, entity.lastEventTime);
        String lastEventScreen = entity.lastEventScreen;
        if (lastEventScreen == null) {
            statement.U(2);
        } else {
            statement.H(2, lastEventScreen);
        }
        statement.H(3, entity.lastEventSession);
        Long closedAt = entity.closedAt;
        if (closedAt == null) {
            statement.U(4);
        } else {
            statement.P(4, closedAt);
        }
        // id is an int, widened to long for position 5.
        statement.P(5, (long)entity.id);
    }
}
