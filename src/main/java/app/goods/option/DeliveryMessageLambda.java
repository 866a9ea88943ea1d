/*
 * Re-issues GoodsOptionPriceUiKt.ThirdPlInfoView with a click callback, view model, delivery
 * message, delivery badge and modifier fixed at construction. Invoke supplies the Composer and
 * flags built from the stored changed word, and returns Unit.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.DeliveryMessage;
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import syrolix.SyroLixViewModel;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryMessageLambda implements Function2 {

    public final Function0 onClick;

    public final SyroLixViewModel syroLixViewModel;

    public final DeliveryMessage deliveryMessage;

    public final DeliveryBadge deliveryBadge;

    public final Modifier modifier;

    public final int changed;

    public DeliveryMessageLambda(Function0 onClick, SyroLixViewModel syroLixViewModel, DeliveryMessage deliveryMessage, DeliveryBadge deliveryBadge, Modifier modifier, int changed) {
        this.onClick = onClick;
        this.syroLixViewModel = syroLixViewModel;
        this.deliveryMessage = deliveryMessage;
        this.deliveryBadge = deliveryBadge;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // A Composer of the wrong type, or a non-Integer or null second argument, fails here or at
        // the unboxing below, before ThirdPlInfoView runs.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 is always set on the way in: a stored 0 gives 1, and a stored 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DeliveryMessage deliveryMessage = this.deliveryMessage;
        DeliveryBadge deliveryBadge = this.deliveryBadge;
        GoodsOptionPriceUiKt.ThirdPlInfoView(this.onClick, this.syroLixViewModel, deliveryMessage, deliveryBadge, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
