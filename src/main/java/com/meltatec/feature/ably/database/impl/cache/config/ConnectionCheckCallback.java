package com.meltatec.feature.ably.database.impl.cache.config;

import android.database.Cursor;

import b8.y_2;

import d8.b_2;

public final class ConnectionCheckCallback extends com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl.CacheDatabaseBuilder {
  public final CoreDatabaseImpl_Impl database;

  public ConnectionCheckCallback(CoreDatabaseImpl_Impl database) {
    this.database = database;
  }

  /**
   * Runs a query that yields one constant row and returns its first column, or 0 if the cursor has
   * no row.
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
