/*
 * Returns the list currently held in the given state, read fresh on each call. The value is cast
 * to List, so a state holding any other type throws.
 */
package app.ui.bindings;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListStateReader implements Function0 { public final State state;
    public ListStateReader(MutableState mutableState) { this.state = mutableState; }
    @Override
    public final Object invoke() {
        return (List) state.getValue();
    }
}
