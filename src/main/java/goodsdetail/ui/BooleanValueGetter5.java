/*
 * Casts a Compose State's current value to Boolean and returns it; a null value throws
 * NullPointerException at getClass, and another type throws ClassCastException.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanValueGetter5 implements Function0 {
    public final State state;

    public BooleanValueGetter5(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool = (Boolean) this.state.getValue();
        bool.getClass();
        return bool;
    }
}
