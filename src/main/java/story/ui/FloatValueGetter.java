/*
 * Reads the Lottie animation state's current value as a float each time it is invoked and returns
 * it boxed as an Object.
 */
package story.ui;

import kotlin.jvm.functions.Function0;

public final class FloatValueGetter implements Function0 {
    public final com.airbnb.lottie.compose.LottieAnimationState state;

    public FloatValueGetter(com.airbnb.lottie.compose.LottieAnimationState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ((Number) this.state.getValue()).floatValue();
    }
}
