/*
 * Returns the current value of a Compose State as a Boolean; the getClass call turns a null value
 * into a NullPointerException here.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanValueGetter3 implements Function0 {
    public final State state;

    public BooleanValueGetter3(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean bool = (Boolean) this.state.getValue();
        bool.getClass();
        return bool;
    }
}
