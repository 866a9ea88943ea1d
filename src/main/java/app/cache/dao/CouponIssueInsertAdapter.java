/*
 * Room insertion adapter that writes a CacheCouponIssue's couponSno and its issued flag into
 * CacheCouponIssue with a plain INSERT.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CacheCouponIssue;

public final class CouponIssueInsertAdapter extends EntityInsertionAdapter<CacheCouponIssue> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CacheCouponIssue` (`couponSno`,`isIssued`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheCouponIssue couponIssue) {
        supportStatement.bindLong(1, couponIssue.getCouponSno());
        // SQLite has no boolean type, so the flag is stored as 1 when issued and 0 otherwise.
        supportStatement.bindLong(2, couponIssue.isIssued() ? 1L : 0L);
    }

    public CouponIssueInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
