/*
 * Reads a MutableState each time it is invoked and returns the value as a Boolean. A null value
 * comes back as null, and a non-Boolean value throws ClassCastException.
 */
package app.goods.card;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class GoodsLoadingChecker implements Function0 {
    public final State loadingState;

    public GoodsLoadingChecker(MutableState loadingState) {
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Boolean value = (Boolean) this.loadingState.getValue();
        return value;
    }
}
