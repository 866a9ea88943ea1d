/*
 * Reads a Compose State, casts its value to Boolean and returns it; getClass makes a null value
 * throw NullPointerException instead of passing it on.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanValueGetter2 implements Function0 {
    public final State state;

    public BooleanValueGetter2(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool = (Boolean) this.state.getValue();
        bool.getClass();
        return bool;
    }
}
