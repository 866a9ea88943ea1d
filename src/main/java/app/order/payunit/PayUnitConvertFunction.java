/*
 * Adapts OrderAblyPayUnitType.convertValue to a one-argument function taking a Float.
 */
package app.order.payunit;

import com.meltatec.feature.ably.domain.entity.order.OrderAblyPayUnitType;

import kotlin.jvm.functions.Function1;

public final class PayUnitConvertFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return OrderAblyPayUnitType.convertValue((Float) obj);
    }
}
