/*
 * Provides one shared zzfx supplier whose zza() boxes the boolean from zzqg.zza() into a new
 * Boolean object on each call.
 */
package app.main;

import com.google.android.gms.internal.measurement.zzqg;

import com.google.android.gms.measurement.internal.zzfx;

public final class BooleanFlagSupplier implements zzfx {
    public static final int DEFAULT_VALUE = 0;
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object zza() {
        return new Boolean(zzqg.zza());
    }
}
