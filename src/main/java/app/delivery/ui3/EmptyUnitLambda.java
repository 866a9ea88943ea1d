/*
 * Function0 that does nothing and returns Unit.INSTANCE, for any slot that needs a no-argument
 * callback.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0 {
    public EmptyUnitLambda() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
