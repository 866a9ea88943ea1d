/*
 * Adds one query parameter to a URI builder, with the companion's UTM source, turned into text, as
 * its value.
 */
package cloud.ixmerio.sdk.network;

import android.net.Uri;

import cloud.ixmerio.sdk.common.IxmeRioCommon;

public final class UtmSourceQueryHelper {

    public static void appendUtmSourceParam(IxmeRioCommon.Companion companion, Uri.Builder uriBuilder, String name) {
        uriBuilder.appendQueryParameter(name, String.valueOf(companion.getUtmSource()));
    }
}
