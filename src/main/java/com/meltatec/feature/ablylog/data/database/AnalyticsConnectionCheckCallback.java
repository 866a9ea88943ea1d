/*
 * Executes SELECT 1 on the analytics Room database and returns the value from the first row, or 0
 * if none came back.
 */
package com.meltatec.feature.ablylog.data.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class AnalyticsConnectionCheckCallback extends AnalyticsDatabaseImpl.Callback2 {
  public final AnalyticsDatabaseImpl_Impl database;

  public AnalyticsConnectionCheckCallback(AnalyticsDatabaseImpl_Impl database) {
    this.database = database;
  }

  @Override
  public final int count() {
    final String sql = "SELECT 1";
    final RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
    // Room rejects this blocking query when the caller is inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
    try {
      if (cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
      return 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
