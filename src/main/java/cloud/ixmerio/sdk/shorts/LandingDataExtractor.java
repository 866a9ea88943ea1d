/*
 * Reads the landing-data parcelable stored under the "extra_landing_data" extra, or null if the
 * intent lacks it.
 */
package cloud.ixmerio.sdk.shorts;

import android.content.Intent;

public final class LandingDataExtractor {

    public static Object getLandingData(Intent intent) {
        return intent.getParcelableExtra("extra_landing_data", IxmeRioShortformRequiredLandingData.class);
    }
}
