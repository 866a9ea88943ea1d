/*
 * Reads a Parcelable ArrayList from a Bundle by key, picking the typed or untyped lookup by
 * platform level.
 */
package cloud.ixmerio.sdk.common.extension;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BundleParcelableListExtensionKt {
    public static ArrayList getBundleParcelableList(Bundle $this$getBundleParcelableList, String key) {
        // Parcelable.class is the broadest bound, so elements of any Parcelable type are accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return $this$getBundleParcelableList.getParcelableArrayList(key, Parcelable.class);
        }
        return $this$getBundleParcelableList.getParcelableArrayList(key);
    }
}
