package com.meltatec.feature.ablylog.data.database;

import android.database.Cursor;

import b8.y_2;

import d8.b_2;

public final class AnalyticsConnectionCheckCallback extends AnalyticsDatabaseImpl.Callback2 {
  public final AnalyticsDatabaseImpl_Impl database;

  public AnalyticsConnectionCheckCallback(AnalyticsDatabaseImpl_Impl database) {
    this.database = database;
  }

  /**
   * Returns the first column of a one-row constant query, or 0 when no row comes back.
   */
  @Override
  public final int count() {
    final String sql = "SELECT 1";
    final y_2 statement = y_2.e(0, sql);
    database.o();
    final Cursor cursor = b_2.b(database, statement, false);
    try {
      if (cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
      return 0;
    } finally {
      cursor.close();
      statement.i();
    }
  }
}
