/*
 * Replays DeliveryInfoKt.standardDeliveryInfoLayout when the Compose runtime invokes it with a
 * Composer. The goods, its delivery-type info, a Function0, a DeliveryMessage, a Modifier and the
 * changed flags are captured at construction and forwarded unchanged each time.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliveryInfoContent implements Function2 {
    public final DeliveryMessage deliveryTypeInfo;
    public final GoodsDetail.Goods getTagList;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Despite the click-style name this holds a GoodsBasic.Goods.DeliveryTypeInfo, the layout's
     * second argument.
     */
    public final GoodsBasic.Goods.DeliveryTypeInfo onShareClick;
    public final Function0 startNaverTalkTalkLink;

    /**
     * Constructor order matches the layout's parameter order one to one; field declaration order
     * differs and does not matter.
     */
    public DeliveryInfoContent(GoodsDetail.Goods getTagList, GoodsBasic.Goods.DeliveryTypeInfo onShareClick, Function0 startNaverTalkTalkLink, DeliveryMessage deliveryTypeInfo, Modifier modifier, int changedFlags) {
        this.getTagList = getTagList;
        this.onShareClick = onShareClick;
        this.startNaverTalkTalkLink = startNaverTalkTalkLink;
        this.deliveryTypeInfo = deliveryTypeInfo;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The runtime's changed argument is discarded. The stored flags are ORed with 1, the force
        // bit, then passed through updateChangedFlags.
        DeliveryInfoKt.standardDeliveryInfoLayout(this.getTagList, this.onShareClick, this.startNaverTalkTalkLink, this.deliveryTypeInfo, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
