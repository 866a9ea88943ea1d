/*
 * Describes a Lottie path with a name, an index, animatable shape data and a hidden flag. It turns
 * this description into Lottie's ShapeContent for drawing within a layer, and prints its name and
 * index for debugging.
 */
package shape;

import strings.ToStringHelper;

import com.airbnb.lottie.LottieDrawable;

public final class ShapePath implements ShapeContent {

    public final String name;
    public final int index;
    public final com.airbnb.lottie.model.animatable.AnimatableShapeValue data;
    public final boolean hidden;

    public ShapePath(String name, int index, com.airbnb.lottie.model.animatable.AnimatableShapeValue data, boolean hidden) {
        this.name = name;
        this.index = index;
        this.data = data;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // Each call creates new content bound to the drawable and layer. The composition argument
        // is not passed on.
        return new com.airbnb.lottie.animation.content.ShapeContent(lottieDrawable, layerContext, this);
    }

    @Override
    public final String toString() {
        // For name outline and index 2, the builder holds ShapePath{name=outline, index= before
        // the helper is handed 2 and the closing brace.
        return ToStringHelper.appendAndBuild(new StringBuilder("ShapePath{name=").append(name).append(", index="), index, '}');
    }
}
