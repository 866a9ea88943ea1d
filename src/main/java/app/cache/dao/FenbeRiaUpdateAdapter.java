/*
 * Room update adapter that rewrites the CacheFenbeRia row keyed by an entity's goodsSno, including
 * its folderSno and liked flag.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CacheFenbeRia;

public final class FenbeRiaUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheFenbeRia> {
    @Override
    public final String createQuery() {
        return "UPDATE `CacheFenbeRia` SET `goodsSno` = ?,`folderSno` = ?,`isLiked` = ? WHERE `goodsSno` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheFenbeRia fenbeRia) {
        supportStatement.bindLong(1, fenbeRia.getGoodsSno());
        // A null folderSno writes SQL NULL, so an update can clear a folderSno that was set
        // before.
        Long l = fenbeRia.getFolderSno();
        if (l == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindLong(2, l.longValue());
        }
        supportStatement.bindLong(3, fenbeRia.isLiked() ? 1L : 0L);
        // goodsSno is bound again as the WHERE key, so the row changed is the one with the
        // entity's own goodsSno.
        supportStatement.bindLong(4, fenbeRia.getGoodsSno());
    }

    public FenbeRiaUpdateAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
