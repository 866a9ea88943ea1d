package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that ignores its call and returns Unit.
 */
public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
