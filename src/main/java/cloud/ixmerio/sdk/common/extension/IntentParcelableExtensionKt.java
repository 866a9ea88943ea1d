/*
 * Reads one Parcelable extra from an Intent by key and returns it as Object, leaving the cast to
 * the caller.
 */
package cloud.ixmerio.sdk.common.extension;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class IntentParcelableExtensionKt {
    public static Object getIntentParcelable(Intent $this$getIntentParcelable, String key) {
        // The typed getter needs API 33, so it sits behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getIntentParcelable.getParcelableExtra(key, Parcelable.class);
        }
        return $this$getIntentParcelable.getParcelableExtra(key);
    }
}
