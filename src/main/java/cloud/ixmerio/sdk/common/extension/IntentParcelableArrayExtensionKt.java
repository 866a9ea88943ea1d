package cloud.ixmerio.sdk.common.extension;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentParcelableArrayExtensionKt {
    public static Object[] getIntentParcelableArray(Intent $this$getIntentParcelableArray, String key) {
        // API 33 overload. Null when no matching array is stored under the key.
        return $this$getIntentParcelableArray.getParcelableArrayExtra(key, Parcelable.class);
    }
}
