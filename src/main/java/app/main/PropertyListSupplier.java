package app.main;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

import r00.p0_2;

public final class PropertyListSupplier implements p0_2 {
    public static final int DEFAULT_VALUE = 0;
    public static final PropertyListSupplier INSTANCE = new PropertyListSupplier();

    @Override
    public final Object zza() {
        List list = r00.h4_2.a;
        // Returns zzpc.zza() as is, with no cast, unlike the int supplier.
        return zzpc.zza();
    }
}
