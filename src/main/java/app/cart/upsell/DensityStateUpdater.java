package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DensityStateUpdater implements Function1 {
    public final w4.d_2 density;
    public final o2.n1_2 heightState;

    public DensityStateUpdater(w4.d_2 density, o2.n1_2 heightState) {
        this.density = density;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object size) {
        // low 32 bits of the packed size
        int height = (int) (((w4.q_2) size).a & 0xffffffffL);
        float converted = this.density.w(height);
        w4.h_2 dp = new w4.h_2(converted);
        // Each call stores a new w4.h_2 object, replacing the previous value.
        this.heightState.setValue(dp);
        return Unit.INSTANCE;
    }
}
