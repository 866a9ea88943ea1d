/*
 * Turns a MutableState into a no-argument check: each invoke returns the state's current value
 * cast to Boolean, and a non-Boolean value throws.
 */
package app.goods.card;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class GoodsLoadedChecker implements Function0 {
    public final State loadedState;

    public GoodsLoadedChecker(MutableState loadedState) {
        this.loadedState = loadedState;
    }

    @Override
    public Object invoke() {
        return (Boolean) this.loadedState.getValue();
    }
}
