/*
 * Returns the current size of the list held in a Compose state, reread on every call.
 */
package ixmerio.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListSizeProvider implements Function0 {
    public final State listState;

    public ListSizeProvider(MutableState mutableState) {
        this.listState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null list in the state throws NullPointerException.
        return Integer.valueOf(((List) this.listState.getValue()).size());
    }
}
