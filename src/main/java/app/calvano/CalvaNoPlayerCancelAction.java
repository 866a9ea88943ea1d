package app.calvano;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvaNoPlayerCancelAction implements Function0 {
    public final CalvaNoManager manager;
    public CalvaNoPlayerCancelAction(CalvaNoManager manager) {
        this.manager = manager;
    }
    @Override
    public Object invoke() {
        // Cancels the manager's scope with no cause, and always returns Unit.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.manager.scope, (java.util.concurrent.CancellationException) null);
        return Unit.INSTANCE;
    }
}
