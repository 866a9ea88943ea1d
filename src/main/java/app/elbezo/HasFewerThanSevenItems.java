/*
 * Reads a List from a Compose State and returns, as a Boolean, whether it holds fewer than seven
 * items.
 */
package app.elbezo;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class HasFewerThanSevenItems implements Function0 {

    public final State itemsState;

    public HasFewerThanSevenItems(MutableState state) {
        this.itemsState = state;
    }

    @Override
    public Object invoke() {
        // The value must be a List or the cast throws ClassCastException, and a null value throws
        // NullPointerException at size. Six items give true, seven give false.
        Object value = this.itemsState.getValue();
        Collection items = (Collection) ((List) value);
        int maxItems = 7;

        int size = items.size();
        return Boolean.valueOf(size < maxItems);
    }
}
