/*
 * Callback that always reports Boolean.FALSE to the captured visibility handler, ignores the
 * handler's result and returns Unit.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HideCallbackAction implements Function0 {
    public final Function1 onVisibilityChange;

    public HideCallbackAction(Function1 onVisibilityChange) {
        this.onVisibilityChange = onVisibilityChange;
    }

    @Override
    public final Object invoke() {
        this.onVisibilityChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
