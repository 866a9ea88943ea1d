/*
 * Singleton zzfx implementation whose zza returns the boolean result of zzre.zza(), boxed as an
 * Object.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzre;

import com.google.android.gms.measurement.internal.zzfx;

public final class BooleanFlagProvider implements zzfx {
    public static final int DEFAULT_VALUE = 0;
    public static final int FALLBACK_VALUE = 0;
    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

    @Override
    public final Object zza() {
        // Boxing lets the boolean be returned through the Object-typed zza.
        return Boolean.valueOf(zzre.zza());
    }
}
