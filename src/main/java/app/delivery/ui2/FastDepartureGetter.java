/*
 * Reads a FastDeliveryDeparture from a Compose state each time it is invoked, so callers see the
 * current value.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class FastDepartureGetter implements Function0 {
    public final State departureState;

    public FastDepartureGetter(MutableState mutableState) {
        this.departureState = mutableState;
    }

    @Override
    public final Object invoke() {
        // A value of another type throws ClassCastException; null is returned as null.
        return (FastDeliveryDeparture) departureState.getValue();
    }
}
