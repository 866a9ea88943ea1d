/*
 * Wraps one object and, depending on kind, either invokes it as a Function0 or returns its State
 * value.
 */
package app.delivery.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a Function0 for kind 0 and a State for any other kind, or invoke throws
     * ClassCastException.
     */
    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the wrapped action; any other kind reads the wrapped state.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                return ((State) target).getValue();
        }
    }
}
