/*
 * Binds a fixed index to a one-argument click handler so it can be used where a no-argument
 * callback is expected. Each call forwards the index boxed as an Integer.
 */
package app.ui.shortcut;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexClickAction implements Function0 {

    public final Function1 onClick;
    public final int index;

    /**
     * Takes the index first, which differs from the field order.
     */
    public IndexClickAction(int index, Function1 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
