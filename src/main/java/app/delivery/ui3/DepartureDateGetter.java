/*
 * Function0 that calls a captured provider and returns getEstimatedArrivalDate of the
 * FastDeliveryDeparture it yields, fetching afresh on each call.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

public final class DepartureDateGetter implements Function0 {
    public final Function0 provider;

    public DepartureDateGetter(Function0 provider) {
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // If the provider returns another type, the cast fails; a null result throws
        // NullPointerException.
        return ((FastDeliveryDeparture) provider.invoke()).getEstimatedArrivalDate();
    }
}
