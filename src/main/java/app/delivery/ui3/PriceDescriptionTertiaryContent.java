/*
 * Stores a price description, a goods id, a visible flag, an enabled flag, a Modifier and a change
 * mask. When invoked with a composer, it re-issues the same GoodsDetailPriceNudgeBanner call as
 * PriceDescriptionContent.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PriceDescriptionTertiaryContent implements Function2 {
    public final SelreNoPriceDescription priceDescription;
    public final long goodsId;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final int flags;

    public PriceDescriptionTertiaryContent(SelreNoPriceDescription selreNoPriceDescription, long j, boolean z, boolean z2, Modifier modifier, int i) {
        this.priceDescription = selreNoPriceDescription;
        this.goodsId = j;
        this.isVisible = z;
        this.isEnabled = z2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The mask is OR-ed with 1 before conversion; for example, 10 becomes 11. The composer is
        // passed after the Modifier and before the converted flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PriceDescriptionComposables.GoodsDetailPriceNudgeBanner(this.priceDescription, this.goodsId, this.isVisible, this.isEnabled, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
