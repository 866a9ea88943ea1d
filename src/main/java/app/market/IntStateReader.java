/*
 * Reads the held state on each call and returns its value as an Integer. It accepts any Number and
 * narrows it through intValue, so 3.9 becomes 3.
 */
package app.market;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class IntStateReader implements Function0 { public final State state;
    public IntStateReader(MutableState mutableState) { this.state = mutableState; }
    @Override
    public final Object invoke() {
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
