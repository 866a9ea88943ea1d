/*
 * Replays GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition with a price description, two booleans
 * and the changed flags captured at construction, whenever the Compose runtime invokes it with a
 * Composer.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PriceDescriptionBadge implements Function2 {
    public final int changedFlags;
    public final SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge;
    public final boolean isSelected;
    public final boolean isVisible;

    /**
     * The booleans are stored in the order given and reach the layout in that same order,
     * isSelected before isVisible.
     */
    public PriceDescriptionBadge(SelreNoPriceDescription isGoodsDetailPriceNudgePriceNudge, boolean isSelected, boolean isVisible, int changedFlags) {
        this.isGoodsDetailPriceNudgePriceNudge = isGoodsDetailPriceNudgePriceNudge;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed value passed to invoke is dropped. The stored flags are ORed with 1, the
        // force bit, and passed through updateChangedFlags.
        GoodsPriceLayoutKt.GoodsDetailPriceNudgeCondition(this.isGoodsDetailPriceNudgePriceNudge, this.isSelected, this.isVisible, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
