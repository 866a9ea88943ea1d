/*
 * Describes a solid Lottie fill: its name, whether filling is enabled, the path fill rule, an
 * animatable color and opacity, and a hidden flag. It turns this description into FillContent for
 * drawing within a layer.
 */
package shape;

import android.graphics.Path;

import java.lang.StringBuilder;

import com.airbnb.lottie.LottieDrawable;

public final class ShapeFill implements ShapeContent {

    public final String name;

    public final boolean fillEnabled;
    /**
     * Android's Path.FillType rule, such as winding or even-odd, that decides which regions count
     * as inside the path.
     */
    public final Path.FillType fillType;
    public final com.airbnb.lottie.model.animatable.AnimatableColorValue color;
    public final com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, com.airbnb.lottie.model.animatable.AnimatableColorValue color, com.airbnb.lottie.model.animatable.AnimatableIntegerValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable drawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // Each call creates new content bound to the drawable and layer. The composition argument
        // is not passed on.
        return new com.airbnb.lottie.animation.content.FillContent(drawable, layerContext, this);
    }

    @Override
    public final String toString() {
        // The text reports only the fillEnabled flag.
        return new StringBuilder("ShapeFill{color=, fillEnabled=").append(fillEnabled).append('}').toString();
    }
}
