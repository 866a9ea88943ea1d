/*
 * Captures one call to GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition: a
 * SelreNoPriceDescription, isSelected, isVisible and changed flags. Each invoke with a Composer
 * repeats that call unchanged.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PriceDescriptionLabel implements Function2 {
    public final int changedFlags;
    public final SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge;
    public final boolean isSelected;
    public final boolean isVisible;

    /**
     * Argument order equals the layout's parameter order, so the two booleans cannot be swapped
     * here without swapping their meaning there.
     */
    public PriceDescriptionLabel(SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge, boolean isSelected, boolean isVisible, int changedFlags) {
        this.isGoodsDetailPriceNudgePriceNudge = isGoodsDetailPriceNudgePriceNudge;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Flags come from the constructor, not from the runtime's changed argument, which is
        // ignored; bit 0 is set to force the call.
        GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition(this.isGoodsDetailPriceNudgePriceNudge, this.isSelected, this.isVisible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
