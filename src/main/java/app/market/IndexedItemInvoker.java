/*
 * Turns an index into an item callback: it takes the element at that index from the list held in
 * state, then passes the element and the index to onItem.
 */
package app.market;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class IndexedItemInvoker implements Function1 { public final Function2 onItem; public final State state;
    public IndexedItemInvoker(Function2 onItem, MutableState state) { this.onItem = onItem; this.state = state; }
    @Override
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        int iIntValue = index;
        // The state is read on every call, so the current list is used. An index outside that list
        // throws IndexOutOfBoundsException, and a null index fails when it is unboxed.
        Object value = ((List) state.getValue()).get(iIntValue);
        this.onItem.invoke(value, index);
        return Unit.INSTANCE;
    }
}
