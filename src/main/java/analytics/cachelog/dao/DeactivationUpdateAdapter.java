package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public DeactivationUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String b() {
        // Every column is rewritten on the row whose id matches. Because the same id fills both
        // positions, the row's id itself never changes.
        return "UPDATE `AblylogDeactivation` SET `lastEventTime` = ?,`lastEventScreen` = ?,`lastEventSession` = ?,`closedAt` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object arg) {
        AblyDeactivationLog entity = (AblyDeactivationLog) arg;
        final long lastEventTime = entity.lastEventTime;
        // id is read once and widened to long, so positions 5 and 6 always get the same value.
        final long id = entity.id;
        statement.bindLong(1, lastEventTime);
        String lastEventScreen = entity.lastEventScreen;
        if (lastEventScreen == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, lastEventScreen);
        }
        statement.bindString(3, entity.lastEventSession);
        Long closedAt = entity.closedAt;
        if (closedAt == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindLong(4, closedAt);
        }
        // The id is bound both as the new value and as the WHERE key.
        statement.bindLong(5, id);
        statement.bindLong(6, id);
    }
}
