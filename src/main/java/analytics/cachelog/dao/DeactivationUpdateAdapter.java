/*
 * Room update adapter that rewrites every column of an AblyDeactivationLog row, matched by its id.
 * The bind order must follow the SET list and then the WHERE key.
 */
package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<AblyDeactivationLog> {
    public DeactivationUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        // Six placeholders: five for the SET list in order and a sixth for the WHERE id.
        return "UPDATE `AblylogDeactivation` SET `lastEventTime` = ?,`lastEventScreen` = ?,`lastEventSession` = ?,`closedAt` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AblyDeactivationLog entity) {
        // Time and id are read once up front; the id is needed for two placeholders.
        final long lastEventTime = entity.getLastEventTime();
        final long id = entity.getId();
        statement.bindLong(1, lastEventTime);
        String lastEventScreen = entity.getLastEventScreen();
        // A null screen or a null closedAt is written as SQL NULL, so clearing a field in the
        // entity clears it in the row.
        if (lastEventScreen == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, lastEventScreen);
        }
        statement.bindString(3, entity.getLastEventSession());
        Long closedAt = entity.getClosedAt();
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
