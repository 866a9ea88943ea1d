/*
 * Adapts a no-argument callback to a one-argument function: invoke discards its argument, runs the
 * callback and returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleClickHandler implements Function1 {
    public final Function0 $onClick;

    public ToggleClickHandler(Function0 onClick) {
        this.$onClick = onClick;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
