/*
 * Function0 that, depending on mode, either returns the current FastDeliveryDeparture from a
 * captured state or calls a captured Function1 with true.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class SwitchFunctionLambda implements Function0 {
    // 0: target is a State holding the departure; otherwise target is a Function1 called with true.
    public final int mode;
    public final Object target;

    /**
     * Because target is an Object, a mode that does not match its type fails only when invoke
     * casts it, with a ClassCastException.
     */
    public SwitchFunctionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (FastDeliveryDeparture) ((State) this.target).getValue();
            default:
                ((Function1) this.target).invoke(true);
                return Unit.INSTANCE;
        }
    }
}
