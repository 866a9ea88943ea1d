package shape;

import java.util.Arrays;
import java.util.List;

import wp.j0_2;

public final class ShapeGroup implements ShapeContent {

    public final String name;
    public final List<ShapeContent> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<ShapeContent> shapes, boolean hidden) {
        this.name = name;
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 composition, gq.b_2 layerContext) {
        return new yp.d_2(lottieDrawable, layerContext, this, composition);
    }

    @Override
    public final String toString() {
        // Arrays.toString calls each child's own toString, so nested groups print recursively.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
