/*
 * Takes a Boolean, stores it in the held MutableState, then passes the same value to the wrapped
 * callback and returns Unit.
 */
package app.fieldimpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class FocusChangeHandler implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public FocusChangeHandler(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        // Unboxing makes a null argument throw NullPointerException here, before the state or the
        // callback is touched.
        bool.booleanValue();
        this.state.setValue(bool);
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
