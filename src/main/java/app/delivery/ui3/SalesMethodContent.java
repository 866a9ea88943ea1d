/*
 * Replays DeliveryInfoKt.preOrderDeliveryInfoLayout for the Compose runtime. The sales-method
 * info, the goods, a Function0, a Modifier and the changed flags are captured at construction, and
 * each invoke with a Composer forwards them unchanged.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SalesMethodContent implements Function2 {
    public final GoodsDetail.Goods getTagList;
    /**
     * Holds a GoodsBasic.Goods.SalesMethodInfo, the layout's first argument, despite the name.
     */
    public final GoodsBasic.Goods.SalesMethodInfo getTagListSize;
    public final Modifier onClick;
    public final int changedFlags;
    public final Function0 onShareClick;

    /**
     * The constructor takes the sales-method info before the goods, matching the layout, although
     * the fields declare them the other way round.
     */
    public SalesMethodContent(GoodsBasic.Goods.SalesMethodInfo getTagListSize, GoodsDetail.Goods getTagList, Function0 onShareClick, Modifier onClick, int changedFlags) {
        this.getTagListSize = getTagListSize;
        this.getTagList = getTagList;
        this.onShareClick = onShareClick;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed value given to invoke is dropped. The stored flags are ORed with 1, the
        // force bit, and passed through updateChangedFlags.
        DeliveryInfoKt.preOrderDeliveryInfoLayout(this.getTagListSize, this.getTagList, this.onShareClick, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
