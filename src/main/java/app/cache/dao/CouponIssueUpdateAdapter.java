/*
 * Room update adapter that rewrites the CacheCouponIssue row matching an entity's couponSno with
 * that entity's values.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache3.CacheCouponIssue;

public final class CouponIssueUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheCouponIssue> {
    @Override
    public final String createQuery() {
        return "UPDATE `CacheCouponIssue` SET `couponSno` = ?,`isIssued` = ? WHERE `couponSno` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, CacheCouponIssue couponIssue) {
        supportStatement.bindLong(1, couponIssue.getCouponSno());
        supportStatement.bindLong(2, couponIssue.isIssued() ? 1L : 0L);
        // couponSno is bound twice, as the new value and as the WHERE key, so the key itself never
        // changes and an entity with no matching row updates nothing.
        supportStatement.bindLong(3, couponIssue.getCouponSno());
    }

    public CouponIssueUpdateAdapter(RoomDatabase supportDatabase) {
        super(supportDatabase);
    }
}
