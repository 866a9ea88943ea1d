/*
 * Captures a delivery-arrival State, its two click handlers, a Modifier and a change mask. When
 * invoked with a composer, it calls DeliveryArrivalComposables.DeliveryArrivalCard again with
 * exactly those values.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryArrivalStateContent implements Function2 {
    public final GoodsDetail.DeliveryArrivalInfo.State state;
    public final Function1 onStateClick;
    public final Function1 onInfoClick;
    public final Modifier modifier;
    public final int flags;

    public DeliveryArrivalStateContent(GoodsDetail.DeliveryArrivalInfo.State state, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.state = state;
        this.onStateClick = function1;
        this.onInfoClick = function12;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // Bit 0 is forced on before conversion; for example, a stored mask of 4 becomes 5. Both
        // Function1 handlers share one type, so swapping their constructor order would compile but
        // reverse their roles.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeliveryArrivalComposables.DeliveryArrivalCard(this.state, this.onStateClick, this.onInfoClick, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
