/*
 * Function2 that re-runs PromotionCountdown for a captured SelreNoPromotionCountdown and modifier.
 * It keeps two ints apart: changedFlags is ORed with 1 and sent through updateChangedFlags, while
 * defaultFlags is passed as the last argument unchanged.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPromotionCountdown;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CountdownLambdaC5 implements Function2 {
    public final Modifier modifier;
    public final SelreNoPromotionCountdown countdown;
    public final int changedFlags;
    public final int defaultFlags;

    public CountdownLambdaC5(SelreNoPromotionCountdown selreNoPromotionCountdown, Modifier modifier, int i, int i2) {
        this.countdown = selreNoPromotionCountdown;
        this.modifier = modifier;
        this.changedFlags = i;
        // Keep these two ints distinct: a stored changedFlags of 4 reaches updateChangedFlags as
        // 5, but a defaultFlags of 4 stays 4, so mixing them up would send wrong values to both
        // positions.
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromotionCountdownKt.PromotionCountdown(countdown, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
