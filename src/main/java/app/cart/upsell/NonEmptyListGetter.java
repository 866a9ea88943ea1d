/*
 * Reports whether the List held in the given MutableState has any elements, reading the state
 * again on each call; an empty list gives false and null throws NullPointerException.
 */
package app.cart.upsell;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class NonEmptyListGetter implements Function0 {
    public final State state;

    public NonEmptyListGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!((Collection) ((List) this.state.getValue())).isEmpty());
    }
}
