package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing and returns Unit, for places that need a Function0.
 */
public final class EmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
