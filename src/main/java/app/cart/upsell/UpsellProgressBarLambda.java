/*
 * Calls UpsellCouponComposables.UpsellCouponProgressBar with a progress-bar model, two boolean
 * flags and a stored change word; no modifier is passed.
 */
package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.cart.UpsellCouponProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpsellProgressBarLambda implements Function2 {
    public final UpsellCouponProgressBar progressBar;
    public final boolean visible;
    public final boolean animated;
    /**
     * The change word from the enclosing call, the only source of the flags passed on.
     */
    public final int changed;

    public UpsellProgressBarLambda(UpsellCouponProgressBar progressBar, boolean visible, boolean animated, int changed) {
        this.progressBar = progressBar;
        this.visible = visible;
        this.animated = animated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // visible and animated are both boolean, so a swap would go unnoticed. changed | 1 sets
        // bit 0, turning a stored 8 into 9.
        UpsellCouponComposables.UpsellCouponProgressBar(this.progressBar, this.visible, this.animated, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
