/*
 * Supplier that reads the current value of a stored Compose state and returns it as a String. A
 * non-String value throws ClassCastException at the cast.
 */
package banner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StringValueFunction implements Function0 {
    public StringValueFunction(MutableState adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        String result = (String) this.adapter.getValue();
        return result;
    }

    /**
     * The field is typed as read-only State although the constructor takes a MutableState, so this
     * class only reads it.
     */
    public final State adapter;
}
