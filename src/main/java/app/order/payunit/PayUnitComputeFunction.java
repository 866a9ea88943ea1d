/*
 * Adapts OrderAblyPayUnitType.computeValue to a two-argument function taking a Float and a Long.
 */
package app.order.payunit;

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayUnitType;

import kotlin.jvm.functions.Function2;

public final class PayUnitComputeFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return OrderAblyPayUnitType.computeValue((Float) obj, (Long) obj2);
    }
}
