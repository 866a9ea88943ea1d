/*
 * One-argument function whose behaviour is fixed by the kind passed at construction.
 */
package app.order.payunit;

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayUnitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayUnitSwitchFunction implements Function1 {
    public final int kind;

    public PayUnitSwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Float and returns OrderAblyPayUnitType.mapValue of it. Any other kind
        // expects a Boolean and returns Unit.
        switch (this.kind) {
            case 0:
                return OrderAblyPayUnitType.mapValue((Float) obj);
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
