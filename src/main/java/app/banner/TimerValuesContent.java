/*
 * Restart lambda that re-runs PromotionComponents.PromotionTimerText with two captured long values
 * and a Modifier.
 */
package app.banner;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimerValuesContent implements Function2 {

    public final Modifier modifier;

    public final long init;

    public final long state;

    /**
     * init and state are both long, so swapping them at a call site compiles but gives
     * PromotionTimerText its values in the wrong order.
     */
    public TimerValuesContent(long init, long state, Modifier modifier, int changed) {
        this.init = init;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The fixed 1 sets bit 0 so the restarted call runs.
        int it = 1;
        PromotionComponents.PromotionTimerText(
                this.init,
                this.state,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it)
        );
        return Unit.INSTANCE;
    }
}
