package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;
import w4.d_2;
import w4.h_2;
import w4.q_2;

public final class ScrollOffsetMapper implements Function1 {

    public final d_2 density;

    public final n1_2 heightState;

    public ScrollOffsetMapper(d_2 density, n1_2 heightState) {
        this.density = density;
        this.heightState = heightState;
    }

    /**
     * Every call overwrites the state with a new h_2, so it holds the latest size. For example, a
     * packed value of (100 << 32) | 200 gives height 200.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The low 32 bits of the packed size hold the height in pixels.
        int height = (int) (((q_2) obj).a & 4294967295L);
        float heightDp = this.density.w(height);
        this.heightState.setValue(new h_2(heightDp));
        return Unit.INSTANCE;
    }
}
