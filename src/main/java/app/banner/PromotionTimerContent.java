/*
 * Restart lambda that re-runs PromotionComponents.PromotionText with the captured text, time,
 * PromotionTimer, Modifier and CoroutineScope when Compose restarts this scope.
 */
package app.banner;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.entity.promotion.PromotionTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.coroutines.CoroutineScope;

public final class PromotionTimerContent implements Function2 {

    public final Modifier modifier;

    public final CoroutineScope state;

    public final long time;

    public final PromotionTimer init;

    public final String text;

    /**
     * The CoroutineScope reference is kept with the other values and handed back to PromotionText.
     * The restarted call therefore works in the same scope that was given to the constructor.
     */
    public PromotionTimerContent(String text, long time, PromotionTimer promotionTimer, Modifier modifier, CoroutineScope state, int changed) {
        this.text = text;
        this.time = time;
        this.init = promotionTimer;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The flag 1 sets bit 0 so the restart is not skipped. No earlier changed mask is carried
        // over.
        int it = 1;
        PromotionComponents.PromotionText(
                this.text,
                this.time,
                this.init,
                this.modifier,
                this.state,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it)
        );
        return Unit.INSTANCE;
    }
}
