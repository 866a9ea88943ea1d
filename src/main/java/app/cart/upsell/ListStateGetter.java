/*
 * Returns the list currently held by the given MutableState, cast to List; null is returned as is
 * and a non-List throws ClassCastException.
 */
package app.cart.upsell;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ListStateGetter implements Function0 {
    public final State state;

    public ListStateGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (List) this.state.getValue();
    }
}
