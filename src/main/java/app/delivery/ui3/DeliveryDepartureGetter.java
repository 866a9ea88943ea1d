/*
 * Function0 that returns the captured state's current value, cast to FastDeliveryDeparture, at
 * each call.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class DeliveryDepartureGetter implements Function0 {
    public final State state;

    public DeliveryDepartureGetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A value of another type makes the cast throw ClassCastException; a null passes the cast
        // and is returned.
        return (FastDeliveryDeparture) this.state.getValue();
    }
}
