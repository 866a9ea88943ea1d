/*
 * Reads the Boolean held in the given MutableState on every call and returns it boxed.
 */
package app.cart.upsell;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanStateGetter implements Function0 {
    public final State state;

    public BooleanStateGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean value = (Boolean) this.state.getValue();
        // Throws NullPointerException when the state holds null, so null is never returned.
        value.getClass();
        return value;
    }
}
