/*
 * Replays a vacationRow call for one market vacation. invoke passes the vacation, the modifier,
 * the received Composer and flags from updateChangedFlags(1) to DeliveryInfoKt.vacationRow, and
 * returns Unit.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.market.GoodsDetailMarket;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class VacationBannerContent implements Function2 {
    /**
     * Holds the vacation passed to the constructor, which becomes vacationRow's first argument.
     */
    public final GoodsDetailMarket.Vacation $it;
    public final Modifier $modifier;

    public VacationBannerContent(GoodsDetailMarket.Vacation vacation, Modifier modifier, int changed) {
        this.$it = vacation;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // A fixed flag value, the same on every replay.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DeliveryInfoKt.vacationRow(this.$it, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
