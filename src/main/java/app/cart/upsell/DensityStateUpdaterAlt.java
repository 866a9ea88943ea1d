/*
 * Takes the low 32-bit int of a packed IntSize, runs it through the captured density's w method
 * and stores the result as a Dp in the given MutableState.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Dp;

public final class DensityStateUpdaterAlt implements Function1 {
    public final androidx.compose.ui.unit.Density density;
    public final androidx.compose.runtime.MutableState heightState;

    public DensityStateUpdaterAlt(androidx.compose.ui.unit.Density density, androidx.compose.runtime.MutableState heightState) {
        this.density = density;
        this.heightState = heightState;
    }

    /**
     * size must be an IntSize; any other type throws ClassCastException before the state is
     * touched.
     */
    @Override
    public final Object invoke(Object size) {
        // low 32 bits of the packed size
        int height = (int) (((androidx.compose.ui.unit.IntSize) size).a & 0xffffffffL);
        // The int goes to w unchanged and the returned float becomes the Dp, so a height of 0
        // still writes a value.
        float converted = this.density.w(height);
        Dp dp = new Dp(converted);
        // Replaces the stored value with a new Dp on every invocation.
        this.heightState.setValue(dp);
        return Unit.INSTANCE;
    }
}
