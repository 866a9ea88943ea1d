/*
 * A no-argument function that does nothing and returns Unit.INSTANCE on every call.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    public UnitLambda() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
