package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public DeactivationInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // Plain INSERT without OR REPLACE, so a constraint conflict fails instead of overwriting.
        // Positions 1 to 5 follow this column order.
        return "INSERT INTO `AblylogDeactivation` (`lastEventTime`,`lastEventScreen`,`lastEventSession`,`closedAt`,`id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object arg) {
        AblyDeactivationLog entity = (AblyDeactivationLog) arg;
        statement.bindLong(1, entity.lastEventTime);
        String lastEventScreen = entity.lastEventScreen;
        if (lastEventScreen == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lastEventScreen);
        }
        statement.bindString(3, entity.lastEventSession);
        Long closedAt = entity.closedAt;
        if (closedAt == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, closedAt);
        }
        // id is an int, widened to long for position 5.
        statement.bindLong(5, (long)entity.id);
    }
}
