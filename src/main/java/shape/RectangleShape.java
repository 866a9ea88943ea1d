/*
 * Describes a Lottie rectangle with a name, an animatable position and size, a corner radius, and
 * a hidden flag. It turns this description into RectangleContent for drawing, and it prints
 * position and size for debugging.
 */
package shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public final class RectangleShape implements ShapeContent {
    public final String name;
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position;
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> size;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue cornerRadius;

    public final boolean hidden;

    /**
     * position arrives as a raw AnimatableValue and size as an AnimatablePointValue. Both are
     * stored in fields typed AnimatableValue<PointF, PointF>.
     */
    public RectangleShape(String name, com.airbnb.lottie.model.animatable.AnimatableValue position, com.airbnb.lottie.model.animatable.AnimatablePointValue size, com.airbnb.lottie.model.animatable.AnimatableFloatValue cornerRadius, boolean hidden) {

        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {

        // Each call creates new content bound to the drawable and layer. The composition argument
        // is not passed on.
        return new com.airbnb.lottie.animation.content.RectangleContent(lottieDrawable, layerContext, this);
    }

    @Override
    public final String toString() {

        // Prints only position and size, not name, corner radius or the hidden flag.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
