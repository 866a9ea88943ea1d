/*
 * On each invocation, returns the current value of the given Compose state cast to List. A
 * non-null value of any other type throws ClassCastException.
 */
package app.goods.detail;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListStateProvider implements Function0 {
    public final State stateHolder;

    public ListStateProvider(MutableState state) {
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        return (List) this.stateHolder.getValue();
    }
}
