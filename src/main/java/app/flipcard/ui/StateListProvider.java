/*
 * Returns a State's current value, cast to List, on every invoke.
 */
package app.flipcard.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateListProvider implements Function0 {
    public final State state;

    public StateListProvider(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A null value passes the cast and is returned; a non-List value throws
        // ClassCastException.
        return (List) state.getValue();
    }
}
