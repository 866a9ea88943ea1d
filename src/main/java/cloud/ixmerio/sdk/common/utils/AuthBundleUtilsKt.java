/*
 * Reads the IxmeRioCommonAuth parcelable stored under a fixed key; the typed getParcelable call
 * used here requires API 33.
 */
package cloud.ixmerio.sdk.common.utils;

import android.os.Bundle;

import cloud.ixmerio.sdk.common.IxmeRioCommonAuth;

public final class AuthBundleUtilsKt {
    public static Object getAuthFromBundle(Bundle bundle) {
        return bundle.getParcelable("extra_shop_live_auth_parcelable", IxmeRioCommonAuth.class);
    }
}
