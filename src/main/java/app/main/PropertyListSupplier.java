/*
 * Provides one shared zzfx supplier whose zza() returns the result of zzpc.zza() unchanged on each
 * call.
 */
package app.main;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

import com.google.android.gms.measurement.internal.zzfx;

public final class PropertyListSupplier implements zzfx {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The class holds no per-instance state, so a single shared instance is enough.
     */
    public static final PropertyListSupplier INSTANCE = new PropertyListSupplier();

    @Override
    public final Object zza() {
        List list = com.google.android.gms.measurement.internal.zzbj.zzdo;
        return zzpc.zza();
    }
}
