/*
 * Captures an index, optional start and end times, a price description, a FloatingUiHost, a
 * Modifier and a change mask. When invoked with a composer, it calls
 * PriceDescriptionComposables.PriceCountdownBanner with exactly these values.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import androidx.compose.ui.Modifier;

import affiliate.viewmodel.FloatingUiHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PriceCountdownContent implements Function2 {
    public final int index;
    public final Long startTime;
    public final Long endTime;
    public final SelreNoPriceDescription priceDescription;

    /**
     * Holds the FloatingUiHost passed to the constructor. It is handed on as the fifth argument.
     */
    public final FloatingUiHost state;
    public final Modifier modifier;
    public final int flags;

    public PriceCountdownContent(int i, Long l, Long l2, SelreNoPriceDescription selreNoPriceDescription, FloatingUiHost outfitStatesUiState, Modifier modifier, int i2) {
        this.index = i;
        this.startTime = l;
        this.endTime = l2;
        this.priceDescription = selreNoPriceDescription;
        this.state = outfitStatesUiState;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Bit 0 is OR-ed in before conversion; for example, mask 2 becomes 3. startTime and
        // endTime are boxed Longs and are passed as-is, so nulls reach the banner untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PriceDescriptionComposables.PriceCountdownBanner(this.index, this.startTime, this.endTime, this.priceDescription, this.state, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
