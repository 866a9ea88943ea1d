/*
 * Returns the List currently held by a Compose state.
 */
package live.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ListValueProvider implements Function0 {
    public final State listState;

    public ListValueProvider(MutableState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // The state is read on each call, so callers always get the latest list. A value that is
        // not a List throws ClassCastException.
        return (List) this.listState.getValue();
    }
}
