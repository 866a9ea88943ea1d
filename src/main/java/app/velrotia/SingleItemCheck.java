/*
 * Reads the state's current value as a List on every call and returns true for zero or one
 * element: size 1 gives true, size 2 gives false.
 */
package app.velrotia;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SingleItemCheck implements Function0 {
    public final State state;

    public SingleItemCheck(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((List) this.state.getValue()).size() <= 1);
    }
}
