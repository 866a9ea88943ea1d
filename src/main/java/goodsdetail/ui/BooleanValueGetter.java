/*
 * Reads a Compose State, casts its value to Boolean and returns it; getClass makes a null value
 * throw NullPointerException instead of being returned.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanValueGetter implements Function0 {
    public final State state;

    public BooleanValueGetter(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool = (Boolean) this.state.getValue();
        bool.getClass();
        return bool;
    }
}
