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
        // Passes the manager's scope and a null second argument to kotlinx.coroutines.CoroutineScopeKt.c, and always returns
        // Unit.
        kotlinx.coroutines.CoroutineScopeKt.cancel$default(this.manager.scope, null, 1, null);
        return Unit.INSTANCE;
    }
}
