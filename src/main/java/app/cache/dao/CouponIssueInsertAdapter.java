package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CouponIssue2;

/**
 * A plain INSERT aborts on a constraint conflict. isIssued is stored as 1 or 0 because SQLite has
 * no boolean type.
 */
public final class CouponIssueInsertAdapter extends EntityInsertionAdapter<CouponIssue2> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CacheCouponIssue` (`couponSno`,`isIssued`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CouponIssue2 couponIssue2) {
        CouponIssue2 couponIssue22 = couponIssue2;
        supportStatement.bindLong(1, couponIssue22.couponSno);
        supportStatement.bindLong(2, couponIssue22.isIssued ? 1L : 0L);
    }

    public CouponIssueInsertAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
