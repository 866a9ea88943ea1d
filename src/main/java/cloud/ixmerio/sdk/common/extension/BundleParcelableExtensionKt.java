/*
 * Reads one Parcelable from a Bundle by key and returns it as Object, so callers cast it
 * themselves.
 */
package cloud.ixmerio.sdk.common.extension;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class BundleParcelableExtensionKt {
    public static Object getBundleParcelable(Bundle $this$getBundleParcelable, String key) {
        // The class-typed lookup exists only from API 33; below that the untyped call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getBundleParcelable.getParcelable(key, Parcelable.class);
        }
        return $this$getBundleParcelable.getParcelable(key);
    }
}
