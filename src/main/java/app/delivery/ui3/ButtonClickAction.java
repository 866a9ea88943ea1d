/*
 * Zero-argument callback that binds one delivery-arrival Button now and hands it to a Function1
 * handler each time it is invoked.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonClickAction implements Function0 {
    public final Function1 onButtonClick;
    public final GoodsDetail.DeliveryArrivalInfo.Button button;

    public ButtonClickAction(Function1 onButtonClick, GoodsDetail.DeliveryArrivalInfo.Button button) {
        this.onButtonClick = onButtonClick;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        // The same Button instance is passed on every call. The handler's result is discarded and
        // Unit is returned.
        this.onButtonClick.invoke(this.button);
        return Unit.INSTANCE;
    }
}
