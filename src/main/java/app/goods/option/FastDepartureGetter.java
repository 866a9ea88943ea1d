package app.goods.option;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

public final class FastDepartureGetter implements Function0 {

    public final o2.x3_2 departureState;

    public FastDepartureGetter(o2.n1_2 departureState) {
        this.departureState = departureState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is read on every call, so the current value is returned rather than one fixed
        // at construction.
        return (FastDeliveryDeparture) this.departureState.getValue();
    }
}
