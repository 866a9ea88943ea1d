/*
 * Captures SelreNoData, a click callback, a Modifier, a selected flag and two int masks. When
 * invoked with a composer, it calls SimilarGoodsSectionKt.SimilarGoodsItem with them.
 */
package app.delivery.ui3;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelreNoDataContent implements Function2 {
    public final SelreNoData renderData;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isSelected;
    public final int flags;
    /**
     * Second mask, passed through untouched as the final argument after the converted flags.
     */
    public final int extraFlags;

    public SelreNoDataContent(SelreNoData selreNoData, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.renderData = selreNoData;
        this.onClick = function0;
        this.modifier = modifier;
        this.isSelected = z;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Only flags is adjusted: it is OR-ed with 1 (for example, 8 becomes 9) and converted,
        // while extraFlags goes in raw. Swapping the two fields would change which mask is
        // converted.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SimilarGoodsSectionKt.SimilarGoodsItem(this.renderData, this.onClick, this.modifier, this.isSelected, (Composer) composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
