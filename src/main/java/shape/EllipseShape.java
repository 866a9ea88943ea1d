/*
 * Describes an ellipse for Lottie with a name, an animatable position and size, and hidden and
 * reversed flags. It turns this description into Lottie's EllipseContent so the ellipse can be
 * drawn within a layer.
 */
package shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public final class EllipseShape implements ShapeContent {
    public final String name;
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position;
    public final com.airbnb.lottie.model.animatable.AnimatablePointValue size;
    public final boolean hidden;
    public final boolean reversed;

    public EllipseShape(String name, com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position, com.airbnb.lottie.model.animatable.AnimatablePointValue size, boolean hidden, boolean reversed) {

        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition lottieComposition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {

        // Each call creates a new EllipseContent bound to the given drawable and layer, with this
        // object as its model. The composition argument is not passed on.
        return new com.airbnb.lottie.animation.content.EllipseContent(lottieDrawable, layerContext, this);
    }
}
