/*
 * Calls the stored one-argument callback with the fixed boxed Long 2001 on each invocation, so the
 * callback must accept a Long.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedLongAction implements Function0<Unit> {

    public final Function1 callback;

    public DelayedLongAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.invoke(2001L);
        return Unit.INSTANCE;
    }
}
