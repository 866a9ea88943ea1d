/*
 * Captures the eleven inputs of DeliveryTypeComposables.DeliveryTypeSection: delivery type info,
 * message and arrival info, an expanded flag, five callbacks, a Modifier and a change mask. When
 * invoked with a composer, it calls that section again with them unchanged.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryTypeContent implements Function2 {
    public final GoodsBasic.Goods.DeliveryTypeInfo deliveryTypeInfo;
    public final Function0 onTypeClick;
    public final Function0 onMessageClick;
    public final boolean isExpanded;
    public final DeliveryMessage deliveryMessage;
    public final GoodsDetail.DeliveryArrivalInfo deliveryArrivalInfo;
    public final Function1 onExpandClick;
    public final Function1 onInfoClick;
    public final Function1 onTooltipClick;
    public final Modifier modifier;
    /**
     * Caller's change mask. It is kept raw here and only adjusted at call time.
     */
    public final int flags;

    public DeliveryTypeContent(GoodsBasic.Goods.DeliveryTypeInfo deliveryTypeInfo, Function0 function0, Function0 function02, boolean z, DeliveryMessage deliveryMessage, GoodsDetail.DeliveryArrivalInfo deliveryArrivalInfo, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int i) {
        this.deliveryTypeInfo = deliveryTypeInfo;
        this.onTypeClick = function0;
        this.onMessageClick = function02;
        this.isExpanded = z;
        this.deliveryMessage = deliveryMessage;
        this.deliveryArrivalInfo = deliveryArrivalInfo;
        this.onExpandClick = function1;
        this.onInfoClick = function12;
        this.onTooltipClick = function13;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Setting bit 0 guarantees an odd input to updateChangedFlags; for example, stored flags 0
        // become 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments follow constructor order: the two Function0 callbacks come before isExpanded,
        // and the three Function1 callbacks come after deliveryArrivalInfo. Because same-typed
        // callbacks sit next to each other, any reordering would compile silently and rewire the
        // handlers.
        DeliveryTypeComposables.DeliveryTypeSection(this.deliveryTypeInfo, this.onTypeClick, this.onMessageClick, this.isExpanded, this.deliveryMessage, this.deliveryArrivalInfo, this.onExpandClick, this.onInfoClick, this.onTooltipClick, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
