/*
 * Describes a Lottie repeater with a name, an integer index, several animatable values, and hidden
 * and reversed flags. It turns this description into RepeaterContent for drawing within a layer.
 * The constructor assigns its parameters to fields by position, which does not always follow the
 * parameter names.
 */
package shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public final class ShapeRepeater implements ShapeContent {
    public final String name;
    public final int index;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue copies;
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> offset;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue anchorPoint;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue position;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue rotation;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue startOpacity;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue endOpacity;
    public final boolean hidden;
    public final boolean reversed;

    /**
     * Fields take their values as the assignments below show. The int copies becomes index, the
     * offset argument becomes copies, and keyframeAnimation becomes offset.
     */
    public ShapeRepeater(String name, int copies, com.airbnb.lottie.model.animatable.AnimatableFloatValue offset, com.airbnb.lottie.model.animatable.AnimatableValue keyframeAnimation, com.airbnb.lottie.model.animatable.AnimatableFloatValue anchorPoint, com.airbnb.lottie.model.animatable.AnimatableFloatValue position, com.airbnb.lottie.model.animatable.AnimatableFloatValue startOpacity, com.airbnb.lottie.model.animatable.AnimatableFloatValue endOpacity, com.airbnb.lottie.model.animatable.AnimatableFloatValue rotation, boolean hidden, boolean reversed) {
        this.name = name;
        this.index = copies;
        this.copies = offset;
        this.offset = keyframeAnimation;
        this.anchorPoint = anchorPoint;
        this.position = position;
        // The rotation field takes the startOpacity parameter, startOpacity takes endOpacity, and
        // endOpacity takes rotation.
        this.rotation = startOpacity;
        this.startOpacity = endOpacity;
        this.endOpacity = rotation;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable drawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // Each call creates new content bound to the drawable and layer. The composition argument
        // is not passed on.
        return new com.airbnb.lottie.animation.content.RepeaterContent(drawable, layerContext, this);
    }
}
