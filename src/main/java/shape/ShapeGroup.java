/*
 * Groups child shape contents under a name and a hidden flag, and turns the group into a
 * ContentGroup. It also prints the children's descriptions for debugging.
 */
package shape;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;

public final class ShapeGroup implements ShapeContent {

    public final String name;
    public final List<ShapeContent> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<ShapeContent> shapes, boolean hidden) {
        this.name = name;
        // The list is stored by reference, so changes the caller makes to it show up in this
        // group.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.LottieComposition composition, com.airbnb.lottie.model.layer.BaseLayer layerContext) {
        // ContentGroup also receives the composition, unlike most shape contents here.
        return new com.airbnb.lottie.animation.content.ContentGroup(lottieDrawable, layerContext, this, composition);
    }

    @Override
    public final String toString() {
        // Prints each child through its own toString. A null shapes list throws
        // NullPointerException.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
