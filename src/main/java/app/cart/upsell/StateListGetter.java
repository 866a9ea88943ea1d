/*
 * Returns the given MutableState's current value as a List each time it is invoked; non-List
 * values throw ClassCastException.
 */
package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class StateListGetter implements Function0 {
    public final State state;

    public StateListGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (List) this.state.getValue();
    }
}
