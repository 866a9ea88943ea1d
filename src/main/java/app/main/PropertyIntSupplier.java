package app.main;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

import r00.p0_2;

public final class PropertyIntSupplier implements p0_2 {
    public static final int DEFAULT_VALUE = 0;
    public static final PropertyIntSupplier INSTANCE = new PropertyIntSupplier();

    @Override
    public final Object zza() {
        List list = r00.h4_2.a;
        // The value is cast to int and boxed, so callers always receive an Integer.
        return Integer.valueOf((int) zzpc.zzan());
    }
}
