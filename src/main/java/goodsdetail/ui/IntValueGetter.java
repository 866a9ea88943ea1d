/*
 * Returns a Compose State's value as an Integer, accepting any Number and truncating it with
 * intValue, so 2.9 becomes 2.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntValueGetter implements Function0 {
    public final State state;

    public IntValueGetter(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((Number) this.state.getValue()).intValue());
    }
}
