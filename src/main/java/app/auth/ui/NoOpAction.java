/*
 * Does nothing and returns Unit.INSTANCE. It holds no state, so one instance can serve as any
 * no-op callback.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
