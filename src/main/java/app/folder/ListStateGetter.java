/*
 * Exposes a MutableState holding a list as a provider. Each call reads the state's current value
 * and returns it cast to List.
 */
package app.folder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ListStateGetter implements Function0 {
    public final State listState;

    public ListStateGetter(MutableState list) {
        this.listState = list;
    }

    @Override
    public final Object invoke() {
        return (java.util.List) this.listState.getValue();
    }
}
