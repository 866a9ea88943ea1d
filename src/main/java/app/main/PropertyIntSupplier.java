/*
 * Provides one shared zzfx supplier whose zza() returns zzpc.zzan() cast to int and boxed as an
 * Integer.
 */
package app.main;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

import com.google.android.gms.measurement.internal.zzfx;

public final class PropertyIntSupplier implements zzfx {
    public static final int DEFAULT_VALUE = 0;
    public static final PropertyIntSupplier INSTANCE = new PropertyIntSupplier();

    @Override
    public final Object zza() {
        List list = com.google.android.gms.measurement.internal.zzbj.zzdo;
        // The int cast drops any fraction or high-order bits the source value carries.
        return Integer.valueOf((int) zzpc.zzan());
    }
}
