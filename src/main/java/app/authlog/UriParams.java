/*
 * Adds a query parameter to a Uri builder only when the value and its string form are non-null.
 */
package app.authlog;

import android.net.Uri;

public final class UriParams {

    public static void appendQueryParam(Uri.Builder builder, String name, Object value) {
        if (value == null || value.toString() == null) {
            return;
        }
        builder.appendQueryParameter(name, value.toString());
    }
}
