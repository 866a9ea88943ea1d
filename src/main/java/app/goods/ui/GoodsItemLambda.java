/*
 * Replays GoodsItemCard.RenderGoodsItem for one LoggableGoodsItem, with its modifier, selection
 * state, select callback and Function3 content, each time it is invoked with a Composer. The
 * Integer argument to invoke is unboxed and dropped.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class GoodsItemLambda implements Function2 {
    public final Function3 $content;
    public final int $default;
    public final LoggableGoodsItem $goodsItem;
    public final boolean $isSelected;
    public final Function0<Unit> $onSelect;
    public final Modifier $modifier;

    /**
     * The changed argument is accepted but not stored; only defaults is kept for forwarding.
     */
    public GoodsItemLambda(LoggableGoodsItem goodsItem, Modifier modifier, boolean isSelected, Function0<Unit> onSelect, Function3 content, int changed, int defaults) {
        this.$goodsItem = goodsItem;
        this.$modifier = modifier;
        this.$isSelected = isSelected;
        this.$onSelect = onSelect;
        this.$content = content;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags sent to the callee are updateChangedFlags(1) no matter what mask the caller had,
        // while $default is forwarded unchanged as the last argument.
        GoodsItemCard.RenderGoodsItem(
            this.$goodsItem,
            this.$modifier,
            this.$isSelected,
            this.$onSelect,
            this.$content,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(1),
            this.$default);
        return Unit.INSTANCE;
    }
}
