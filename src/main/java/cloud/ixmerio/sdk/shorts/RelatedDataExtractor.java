/*
 * Reads the related-data parcelable stored under "extra_related_data", or null if it is absent.
 */
package cloud.ixmerio.sdk.shorts;

import android.content.Intent;

public final class RelatedDataExtractor {

    public static Object getRelatedData(Intent intent) {
        return intent.getParcelableExtra("extra_related_data", IxmeRioShortformRelatedData.class);
    }
}
