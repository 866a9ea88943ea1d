/*
 * Describes an animated gradient fill for a Lottie shape: its name, gradient type, path fill rule,
 * gradient colors, start and end points, opacity and a hidden flag. It turns this description into
 * GradientFillContent, which, unlike most shape contents here, also receives the composition.
 */
package shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

public final class GradientFill implements ShapeContent {

    public final String name;

    public final GradientType gradientType;
    /**
     * Android's Path.FillType picks the rule, such as winding or even-odd, that decides which
     * regions count as inside the path.
     */
    public final Path.FillType fillType;
    public final com.airbnb.lottie.model.animatable.AnimatableGradientColorValue colors;
    public final com.airbnb.lottie.model.animatable.AnimatablePointValue startPoint;
    public final com.airbnb.lottie.model.animatable.AnimatablePointValue endPoint;
    public final com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity;
    public final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        com.airbnb.lottie.model.animatable.AnimatableGradientColorValue colors, com.airbnb.lottie.model.animatable.AnimatablePointValue startPoint, com.airbnb.lottie.model.animatable.AnimatablePointValue endPoint,
                        com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colors = colors;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(
            LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // Each call creates new content bound to the given drawable, composition and layer, with
        // this object as its model.
        return new com.airbnb.lottie.animation.content.GradientFillContent(lottieDrawable, composition, layerContext, this);
    }
}
