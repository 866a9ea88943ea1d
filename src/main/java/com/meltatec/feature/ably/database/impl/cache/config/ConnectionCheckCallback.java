/*
 * Runs the constant query SELECT 1 through Room and returns the first column of the first row, so
 * a working database yields 1.
 */
package com.meltatec.feature.ably.database.impl.cache.config;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class ConnectionCheckCallback extends com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl.DatabaseCallback {
  public final CoreDatabaseImpl_Impl database;

  public ConnectionCheckCallback(CoreDatabaseImpl_Impl database) {
    this.database = database;
  }

  @Override
  public final int count() {
    final String sql = "SELECT 1";
    final RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
    // Fails fast when called from inside a suspending transaction, where this blocking query is
    // not allowed.
    database.assertNotSuspendingTransaction();
    final Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
    try {
      if (cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
      // An empty cursor returns 0, which tells no row apart from the usual result 1.
      return 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
