/*
 * Lets the Compose runtime replay GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition: the
 * description and two boolean flags are fixed at construction, and invoke supplies the Composer it
 * is handed.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PriceDescriptionTag implements Function2 {
    public final int changedFlags;
    public final SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge;
    public final boolean isSelected;
    public final boolean isVisible;

    /**
     * isSelected and isVisible are stored and forwarded in this order; the layout receives them
     * positionally.
     */
    public PriceDescriptionTag(SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge, boolean isSelected, boolean isVisible, int changedFlags) {
        this.isGoodsDetailPriceNudgePriceNudge = isGoodsDetailPriceNudgePriceNudge;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The runtime's changed value is read and discarded. The call uses the stored flags with
        // the lowest bit set, passed through updateChangedFlags.
        GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition(this.isGoodsDetailPriceNudgePriceNudge, this.isSelected, this.isVisible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
