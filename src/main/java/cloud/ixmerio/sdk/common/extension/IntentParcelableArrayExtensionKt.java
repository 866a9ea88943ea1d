/*
 * Reads a Parcelable array extra from an Intent by key, using the class-typed getter on API 33 and
 * later.
 */
package cloud.ixmerio.sdk.common.extension;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class IntentParcelableArrayExtensionKt {
    public static Object[] getIntentParcelableArray(Intent $this$getIntentParcelableArray, String key) {
        // Releases below API 33 only offer the untyped getter used after this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getIntentParcelableArray.getParcelableArrayExtra(key, Parcelable.class);
        }
        return $this$getIntentParcelableArray.getParcelableArrayExtra(key);
    }
}
