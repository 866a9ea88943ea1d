/*
 * An action that does nothing when invoked and returns Unit.
 */
package app.delivery.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {}
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
