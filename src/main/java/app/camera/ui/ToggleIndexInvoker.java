/*
 * Flips a captured index between 0 and 1 and sends the result to a callback.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleIndexInvoker implements Function0 {
    public final Function1 callback;
    public final int index;

    public ToggleIndexInvoker(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 1 gives 0; every other value, such as 0 or 5, gives 1.
        int next = this.index == 1 ? 0 : 1;
        this.callback.invoke(Integer.valueOf(next));
        return Unit.INSTANCE;
    }
}
