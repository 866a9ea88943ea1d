/*
 * Looks up the file-system path stored in a content URI's _data column. It returns null when the
 * query gives no cursor or no rows, or when it fails.
 */
package app.filepath;

import android.database.Cursor;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

public final class UriFileResolver {

    public static String queryDataPath(final ReactApplicationContext context, final Uri uri, final String selection, final String[] selectionArgs) {
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projection = {"_data"};
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read, and a null cursor or an empty result leaves the path
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no _data column, and the
                // catch turns that into a null result.
                filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early return from
            // the catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }
}
