/*
 * Wraps a Compose State as a no-argument provider that reads its current value on each call and
 * returns it cast to Boolean.
 */
package app.folder;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BooleanValueGetter implements Function0 {
    public final State stateValue;

    public BooleanValueGetter(State stateValue) {
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke() {
        Boolean value = (Boolean) this.stateValue.getValue();
        return value;
    }
}
