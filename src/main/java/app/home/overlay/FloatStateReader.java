/*
 * Wraps a LottieAnimationState as a no-argument function: each invoke reads the state's current
 * value, unboxes it as a Number and returns it boxed as a Float.
 */
package app.home.overlay;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class FloatStateReader implements Function0 {
    public final LottieAnimationState $value$delegate;

    public FloatStateReader(LottieAnimationState state) {
        this.$value$delegate = state;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(((Number) this.$value$delegate.getValue()).floatValue());
    }
}
