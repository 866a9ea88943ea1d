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
        // p0 must be a androidx.compose.ui.geometry.Offset for the cast to succeed; the action ignores it.
        androidx.compose.ui.geometry.Offset dragScope = (androidx.compose.ui.geometry.Offset) p0;
        action.invoke();
        return Unit.INSTANCE;
    }
}
