/*
 * Function0 that returns the captured state's current value as a FastDeliveryDeparture. mode picks
 * a switch branch, but both branches read the same state, so the result does not depend on mode.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class DeliveryDepartureProvider implements Function0 {
    // Selects which captured body runs; both return the current departure.
    public final int mode;
    public final State state;

    public DeliveryDepartureProvider(int mode, MutableState mutableState) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode other than 0, including negative values, falls to the default branch.
        switch (this.mode) {
            case 0:
                return (FastDeliveryDeparture) this.state.getValue();
            default:
                return (FastDeliveryDeparture) this.state.getValue();
        }
    }
}
