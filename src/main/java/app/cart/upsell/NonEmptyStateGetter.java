/*
 * Returns Boolean.TRUE when the state's current List has at least one element and FALSE when it is
 * empty; a null value throws NullPointerException.
 */
package app.cart.upsell;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class NonEmptyStateGetter implements Function0 {
    public final State state;

    public NonEmptyStateGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!((Collection) ((List) this.state.getValue())).isEmpty());
    }
}
