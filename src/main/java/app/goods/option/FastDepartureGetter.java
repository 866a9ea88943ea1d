/*
 * Reads the current value of a MutableState, held through the read-only State type, each time it
 * is invoked.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

public final class FastDepartureGetter implements Function0 {

    public final androidx.compose.runtime.State departureState;

    public FastDepartureGetter(androidx.compose.runtime.MutableState departureState) {
        this.departureState = departureState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null value passes the cast; any other type that is not a FastDeliveryDeparture throws
        // ClassCastException.
        return (FastDeliveryDeparture) this.departureState.getValue();
    }
}
