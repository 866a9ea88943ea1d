package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoidInvoker implements Function1 {
    public final Function0 action;

    public VoidInvoker(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a g3.d_2 for the cast to succeed; the action ignores it.
        g3.d_2 dragScope = (g3.d_2) p0;
        action.invoke();
        return Unit.INSTANCE;
    }
}
