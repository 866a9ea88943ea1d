/*
 * Room insert adapter that writes one AblyDeactivationLog as a row of AblylogDeactivation. Room
 * calls createQuery for the SQL and then bind to fill its five placeholders in the listed column
 * order, so the bind indices must stay in step with the column list.
 */
package analytics.cachelog.dao;

import app.analytics.AblyDeactivationLog;

public final class DeactivationInsertAdapter extends androidx.room.EntityInsertionAdapter<AblyDeactivationLog> {
    public DeactivationInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `AblylogDeactivation` (`lastEventTime`,`lastEventScreen`,`lastEventSession`,`closedAt`,`id`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AblyDeactivationLog entity) {
        statement.bindLong(1, entity.getLastEventTime());
        String lastEventScreen = entity.getLastEventScreen();
        // A null screen is stored as SQL NULL rather than passed to bindString.
        if (lastEventScreen == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lastEventScreen);
        }
        // The session is bound without a null check, unlike positions 2 and 4, so the entity must
        // always carry one.
        statement.bindString(3, entity.getLastEventSession());
        Long closedAt = entity.getClosedAt();
        if (closedAt == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, closedAt);
        }
        // The id is widened to long; position 5 matches `id`, the last column in the INSERT.
        statement.bindLong(5, (long)entity.getId());
    }
}
