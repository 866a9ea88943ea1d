/*
 * Function that reads the Compose State on each call and returns its value as an Integer,
 * truncating any fractional number.
 */
package compose.content2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntStateSupplier implements Function0 {
    public final State state;

    public IntStateSupplier(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A value that is not a Number throws ClassCastException, and a null value throws
        // NullPointerException.
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
