/*
 * Reads a Parcelable array from a Bundle by key, choosing the lookup call by platform level.
 */
package cloud.ixmerio.sdk.common.extension;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class BundleParcelableArrayExtensionKt {
    public static Object[] getBundleParcelableArray(Bundle $this$getBundleParcelableArray, String key) {
        // API 33 added the class-typed overload, so older releases fall back to the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getBundleParcelableArray.getParcelableArray(key, Parcelable.class);
        }
        return $this$getBundleParcelableArray.getParcelableArray(key);
    }
}
