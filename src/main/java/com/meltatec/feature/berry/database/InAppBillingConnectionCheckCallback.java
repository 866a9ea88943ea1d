package com.meltatec.feature.berry.database;

import android.database.Cursor;

import b8.y_2;

import d8.b_2;

public final class InAppBillingConnectionCheckCallback extends InAppBillingDatabaseImpl.DatabaseCallback {
  public final InAppBillingDatabaseImpl_Impl database;

  public InAppBillingConnectionCheckCallback(InAppBillingDatabaseImpl_Impl database) {
    this.database = database;
  }

  /**
   * Returns the first column of the constant query's single row, or 0 if the cursor is empty.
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
