package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationUpdateAdapter extends b8.j_2 {
    public DeactivationUpdateAdapter(b8.t_2 supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // Every column is rewritten on the row whose id matches. Because the same id fills both
        // positions, the row's id itself never changes.
        return "UPDATE `AblylogDeactivation` SET `lastEventTime` = ?,`lastEventScreen` = ?,`lastEventSession` = ?,`closedAt` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(g8.f_2 statement, Object arg) {
        AblyDeactivationLog entity = (AblyDeactivationLog) arg;
        final long lastEventTime = entity.lastEventTime;
        // id is read once and widened to long, so positions 5 and 6 always get the same value.
        final long id = entity.id;
        statement.P(1, lastEventTime);
        String lastEventScreen = entity.lastEventScreen;
        if (lastEventScreen == null) {
            statement.U(2);
        }
        else {
            statement.H(2, lastEventScreen);
        }
        statement.H(3, entity.lastEventSession);
        Long closedAt = entity.closedAt;
        if (closedAt == null) {
            statement.U(4);
        }
        else {
            statement.P(4, closedAt);
        }
        // The id is bound both as the new value and as the WHERE key.
        statement.P(5, id);
        statement.P(6, id);
    }
}
