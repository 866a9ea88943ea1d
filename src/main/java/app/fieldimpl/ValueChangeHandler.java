/*
 * Behaves the same as FocusChangeHandler: the Boolean argument is written into the held
 * MutableState, then forwarded to the callback, and Unit is returned.
 */
package app.fieldimpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ValueChangeHandler implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public ValueChangeHandler(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        // The state is set first, so a callback that reads it already sees the new value.
        this.state.setValue(bool);
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
