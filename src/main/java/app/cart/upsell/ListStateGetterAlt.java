/*
 * Reads the given MutableState on every call and returns its value as a List, throwing
 * ClassCastException if it holds anything else.
 */
package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ListStateGetterAlt implements Function0 {
    public final State state;

    public ListStateGetterAlt(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (List) this.state.getValue();
    }
}
