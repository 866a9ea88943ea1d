/*
 * One-argument function whose behaviour is fixed by the kind passed at construction.
 */
package app.order.payunit;

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayUnitType;

import kotlin.jvm.functions.Function1;

public final class PayUnitTransformSwitchFunction implements Function1 {
    public final int kind;

    public PayUnitTransformSwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Float and returns OrderAblyPayUnitType.transformValue of it. Any other
        // kind returns its Long argument unchanged.
        switch (this.kind) {
            case 0:
                return OrderAblyPayUnitType.transformValue((Float) obj);
            default:
                Long result = (Long) obj;
                // Unboxing makes a null argument throw before it is returned, and the cast rejects
                // non-Long values.
                result.longValue();
                return result;
        }
    }
}
