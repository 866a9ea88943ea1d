/*
 * On each invocation, returns the current value of the given Compose state cast to GoodsCarousel.
 * A non-null value of any other type throws ClassCastException.
 */
package app.goods.detail;

import kotlin.jvm.functions.Function0;

import app.goods.carousel.GoodsCarousel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SignboardStateProvider implements Function0 {
    public final State stateHolder;

    public SignboardStateProvider(MutableState mutableState) {
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        return (GoodsCarousel) this.stateHolder.getValue();
    }
}
