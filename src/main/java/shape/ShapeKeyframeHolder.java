/*
 * Holds a single animatable float value, set once at construction and exposed as a final field.
 */
package shape;

public final class ShapeKeyframeHolder {

    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue keyframes;

    public ShapeKeyframeHolder(com.airbnb.lottie.model.animatable.AnimatableFloatValue keyframes) {

        this.keyframes = keyframes;
    }
}
