/*
 * Holds one animatable float value and turns it into Lottie's RoundedCornersContent, bound to a
 * drawable and layer, with this object as its model.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

public final class ShapeFloatValue implements ShapeContent {
    public final com.airbnb.lottie.model.animatable.AnimatableValue<Float, Float> value;

    public ShapeFloatValue(String name, com.airbnb.lottie.model.animatable.AnimatableFloatValue value) {

        this.value = value;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {

        // The composition argument is not passed on.
        return new com.airbnb.lottie.animation.content.RoundedCornersContent(lottieDrawable, layerContext, this);
    }
}
