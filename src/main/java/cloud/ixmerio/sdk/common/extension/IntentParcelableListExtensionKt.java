/*
 * Reads a Parcelable ArrayList extra from an Intent by key, using a typed getter on API 33 and
 * later.
 */
package cloud.ixmerio.sdk.common.extension;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntentParcelableListExtensionKt {
    public static ArrayList getIntentParcelableList(Intent $this$getIntentParcelableList, String key) {
        // The raw ArrayList return type leaves element casts to the caller on both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getIntentParcelableList.getParcelableArrayListExtra(key, Parcelable.class);
        }
        return $this$getIntentParcelableList.getParcelableArrayListExtra(key);
    }
}
