/*
 * Describes an animated gradient stroke for a Lottie shape. It holds the gradient type and colors,
 * start and end values, highlight length, opacity, line cap and join, miter limit, dash pattern
 * with its offset, and a hidden flag. createContent wraps the description in
 * GradientStrokeContent, bound to a drawable and a layer, for drawing.
 */
package shape;

import java.util.ArrayList;

import com.airbnb.lottie.LottieDrawable;

public final class GradientStroke implements ShapeContent {

    public final String name;

    public final GradientType gradientType;
    public final com.airbnb.lottie.model.animatable.AnimatableGradientColorValue colors;
    public final com.airbnb.lottie.model.animatable.AnimatableIntegerValue startPoint;
    public final com.airbnb.lottie.model.animatable.AnimatablePointValue endPoint;
    public final com.airbnb.lottie.model.animatable.AnimatablePointValue highlightLength;
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue opacity;
    public final StrokeStyle.LineCap lineCap;
    public final StrokeStyle.LineJoin lineJoin;
    /**
     * The miter limit caps how far a mitered join may extend, as a ratio to the stroke width,
     * before the join is drawn bevelled instead.
     */
    public final float miterLimit;
    /**
     * Raw list held by reference. The declaration does not fix its element type.
     */
    public final ArrayList lineDashPattern;
    /**
     * Shifts where the dash pattern starts along the path.
     */
    public final com.airbnb.lottie.model.animatable.AnimatableFloatValue dashOffset;
    public final boolean hidden;

    public GradientStroke(String name, GradientType gradientType,
                          com.airbnb.lottie.model.animatable.AnimatableGradientColorValue gradientColor, com.airbnb.lottie.model.animatable.AnimatableIntegerValue startPoint,
                          com.airbnb.lottie.model.animatable.AnimatablePointValue endPoint, com.airbnb.lottie.model.animatable.AnimatablePointValue highlightLength, com.airbnb.lottie.model.animatable.AnimatableFloatValue opacity, StrokeStyle.LineCap capType,
                          StrokeStyle.LineJoin joinType, float miterLimit,
                          ArrayList lineDashPattern, com.airbnb.lottie.model.animatable.AnimatableFloatValue dashOffset,
                          boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.colors = gradientColor;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.opacity = opacity;
        this.lineCap = capType;
        this.lineJoin = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable drawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // The composition argument is not passed to the content. Only the drawable, the layer and
        // this object are.
        return new com.airbnb.lottie.animation.content.GradientStrokeContent(drawable, layerContext, this);
    }
}
