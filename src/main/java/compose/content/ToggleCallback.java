/*
 * Function0 that boxes a captured long as a Long and passes it to onTrue when flag is set,
 * otherwise to onFalse, then returns Unit.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    public final boolean flag;
    public final Function1 onFalse;
    public final Function1 onTrue;
    public final long value;

    /**
     * flag is fixed at construction, so each instance always calls the same one of the two
     * callbacks.
     */
    public ToggleCallback(boolean flag, Function1 onTrue, long value, Function1 onFalse) {
        this.flag = flag;
        this.onTrue = onTrue;
        this.value = value;
        this.onFalse = onFalse;
    }

    @Override
    public Object invoke() {
        if (this.flag) {
            Long tmp0 = this.value;
            this.onTrue.invoke(tmp0);
        } else {
            Long tmp1 = this.value;
            this.onFalse.invoke(tmp1);
        }
        return Unit.INSTANCE;
    }
}
