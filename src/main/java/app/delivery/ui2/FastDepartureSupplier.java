/*
 * Returns the FastDeliveryDeparture held in a MutableState, read fresh on every invoke rather than
 * captured at construction.
 */
package app.delivery.ui2;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class FastDepartureSupplier implements Function0 {
    public final State departureState;

    public FastDepartureSupplier(MutableState mutableState) {
        this.departureState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The cast lets null through but fails on any other type.
        return (FastDeliveryDeparture) departureState.getValue();
    }
}
