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
        // Passes the manager's scope and a null second argument to sb0.n0_2.c, and always returns
        // Unit.
        sb0.n0_2.c(this.manager.scope, null);
        return Unit.INSTANCE;
    }
}
