/*
 * Returns the current Boolean held in a Compose state on each invoke; a null or non-Boolean value
 * throws at the cast or the unboxing.
 */
package app.goods.ranking;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BooleanStateLambda implements Function0 {
    public final State state;
    public BooleanStateLambda(MutableState state) {
        this.state = state;
    }

    public final Object invoke() {
        Object value = this.state.getValue();
        return Boolean.valueOf(((Boolean)value).booleanValue());
    }
}
