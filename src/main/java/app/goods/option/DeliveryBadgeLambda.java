/*
 * Repeats one GoodsOptionPriceUiKt.TodayInfoView call with the click callback, delivery message,
 * delivery badge and modifier fixed at construction. The Composer comes from invoke's first
 * argument, and the flags are rebuilt from the captured changed word.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryBadgeLambda implements Function2 {

    public final Function0 onClick;

    public final DeliveryMessage deliveryMessage;

    public final DeliveryBadge deliveryBadge;

    public final Modifier modifier;

    public final int changed;

    public DeliveryBadgeLambda(Function0 onClick, DeliveryMessage deliveryMessage, DeliveryBadge deliveryBadge, Modifier modifier, int changed) {
        this.onClick = onClick;
        this.deliveryMessage = deliveryMessage;
        this.deliveryBadge = deliveryBadge;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both casts throw ClassCastException for a wrong type, and a null second argument throws
        // NullPointerException on unboxing, before anything is drawn.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Sets the lowest bit of the captured word, so 6 becomes 7. updateChangedFlags then turns
        // the result into TodayInfoView's last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DeliveryMessage deliveryMessage = this.deliveryMessage;
        DeliveryBadge deliveryBadge = this.deliveryBadge;
        GoodsOptionPriceUiKt.TodayInfoView(this.onClick, deliveryMessage, deliveryBadge, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
