package cloud.ixmerio.sdk.common.extension;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleParcelableExtensionKt {
    public static Object getBundleParcelable(Bundle $this$getBundleParcelable, String key) {
        // API 33 overload. Null when the key is missing or holds another type.
        return $this$getBundleParcelable.getParcelable(key, Parcelable.class);
    }
}
