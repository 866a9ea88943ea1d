/*
 * Room insertion adapter that stores one CacheFenbeRia as goodsSno, folderSno and a liked flag in
 * CacheFenbeRia.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CacheFenbeRia;

public final class FenbeRiaInsertAdapter extends EntityInsertionAdapter<CacheFenbeRia> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CacheFenbeRia` (`goodsSno`,`folderSno`,`isLiked`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheFenbeRia fenbeRia) {
        supportStatement.bindLong(1, fenbeRia.getGoodsSno());
        // folderSno is a nullable Long: null is bound as SQL NULL, while 12 is bound as the
        // integer 12.
        Long l = fenbeRia.getFolderSno();
        if (l == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindLong(2, l.longValue());
        }
        // Stored as 1 when liked and 0 otherwise, the value FenbeRiaClearStatement resets to 0.
        supportStatement.bindLong(3, fenbeRia.isLiked() ? 1L : 0L);
    }

    public FenbeRiaInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
