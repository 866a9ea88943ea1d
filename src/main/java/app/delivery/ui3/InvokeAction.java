package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the wrapped Function0 and returns Unit, dropping whatever the wrapped call returned.
 */
public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
