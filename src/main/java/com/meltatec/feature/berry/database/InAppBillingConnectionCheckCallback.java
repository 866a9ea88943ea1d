/*
 * Queries SELECT 1 on the billing Room database and returns column zero of the first row, normally
 * 1 and 0 only for an empty cursor.
 */
package com.meltatec.feature.berry.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class InAppBillingConnectionCheckCallback extends InAppBillingDatabaseImpl.DatabaseCallback {
  public final InAppBillingDatabaseImpl_Impl database;

  public InAppBillingConnectionCheckCallback(InAppBillingDatabaseImpl_Impl database) {
    this.database = database;
  }

  @Override
  public final int count() {
    final String sql = "SELECT 1";
    final RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
    // Throws when called inside a suspending transaction, before any query is issued.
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
