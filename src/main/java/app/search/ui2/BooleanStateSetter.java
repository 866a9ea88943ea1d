/*
 * Writes a Boolean argument into the given Compose MutableState and returns Unit. Unboxing first
 * makes null throw NullPointerException and a non-Boolean throw ClassCastException, so the state
 * only receives true or false.
 */
package app.search.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        this.state.setValue((Boolean) it);
        return Unit.INSTANCE;
    }
}
