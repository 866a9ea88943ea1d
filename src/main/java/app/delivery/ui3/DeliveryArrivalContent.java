/*
 * Captures every argument of DeliveryArrivalComposables.DeliveryArrivalSection, including the
 * caller's change mask. When invoked as a Function2 with a composer, it replays that call
 * unchanged, so the section can be composed again with the same inputs.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryArrivalContent implements Function2 {
    public final GoodsDetail.DeliveryArrivalInfo deliveryArrivalInfo;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onInfoClick;
    public final Function1 onCloseClick;
    public final Modifier modifier;
    /**
     * Change mask captured from the caller. It is read only in invoke, where bit 0 is set before
     * conversion.
     */
    public final int flags;

    public DeliveryArrivalContent(GoodsDetail.DeliveryArrivalInfo deliveryArrivalInfo, List list, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, int i) {
        this.deliveryArrivalInfo = deliveryArrivalInfo;
        this.items = list;
        this.onItemClick = function1;
        this.onInfoClick = function12;
        this.onCloseClick = function13;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // OR-ing in 1 makes the value given to updateChangedFlags always odd; for example, stored
        // flags 6 become 7. The converted result goes in as the last argument, after the composer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryArrivalComposables.DeliveryArrivalSection(this.deliveryArrivalInfo, this.items, this.onItemClick, this.onInfoClick, this.onCloseClick, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
