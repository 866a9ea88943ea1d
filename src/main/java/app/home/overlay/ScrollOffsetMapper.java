package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

public final class ScrollOffsetMapper implements Function1 {

    public final Density density;

    public final MutableState heightState;

    public ScrollOffsetMapper(Density density, MutableState heightState) {
        this.density = density;
        this.heightState = heightState;
    }

    /**
     * Every call overwrites the state with a new Dp, so it holds the latest size. For example, a
     * packed value of (100 << 32) | 200 gives height 200.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The low 32 bits of the packed size hold the height in pixels.
        int height = (int) (((IntSize) obj).a & 4294967295L);
        float heightDp = this.density.w(height);
        this.heightState.setValue(new Dp(heightDp));
        return Unit.INSTANCE;
    }
}
