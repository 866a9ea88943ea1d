/*
 * Describes a Lottie polystar with a name, an animatable type and point count, an animatable
 * transform for position, and a hidden flag. It turns this description into PolystarContent for
 * drawing within a layer.
 */
package shape;

import com.airbnb.lottie.LottieDrawable;

public final class PolystarShape implements ShapeContent {
    public final String name;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue type;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue pointCount;
    /**
     * Unlike the other fields, this one is a full animatable transform rather than a single value.
     */
    public final com.airbnb.lottie.model.animatable.AnimatableTransform position;
    public final boolean hidden;

    public PolystarShape(String name, com.airbnb.lottie.model.animatable.AnimatableFloatValue type, com.airbnb.lottie.model.animatable.AnimatableFloatValue pointCount, com.airbnb.lottie.model.animatable.AnimatableTransform position, boolean hidden) {

        this.name = name;
        this.type = type;
        this.pointCount = pointCount;
        this.position = position;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {

        // Each call creates new content bound to the drawable and layer. The composition argument
        // is not passed on.
        return new com.airbnb.lottie.animation.content.PolystarContent(lottieDrawable, layerContext, this);
    }
}
