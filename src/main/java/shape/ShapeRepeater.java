package shape;

import android.graphics.PointF;

import wp.j0_2;

/**
 * Repeater settings for a shape: copy count, offset, transform values, start and end opacity, plus
 * hidden and reversed flags.
 */
public final class ShapeRepeater implements ShapeContent {
    public final String name;
    public final int index;
    public final eq.b_2 copies;
    public final eq.o_2<PointF, PointF> offset;
    public final eq.b_2 anchorPoint;
    public final eq.b_2 position;
    public final eq.b_2 rotation;
    public final eq.b_2 startOpacity;
    public final eq.b_2 endOpacity;
    public final boolean hidden;
    public final boolean reversed;

    public ShapeRepeater(String name, int copies, eq.b_2 offset, eq.o_2 keyframeAnimation, eq.b_2 anchorPoint, eq.b_2 position, eq.b_2 startOpacity, eq.b_2 endOpacity, eq.b_2 rotation, boolean hidden, boolean reversed) {
        this.name = name;
        this.index = copies;
        this.copies = offset;
        this.offset = keyframeAnimation;
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = startOpacity;
        this.startOpacity = endOpacity;
        this.endOpacity = rotation;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final yp.c_2 createContent(j0_2 drawable, wp.h_2 composition, gq.b_2 layerContext) {
        // The content gets the drawable, the layer and this repeater. The composition argument is
        // unused.
        return new yp.n_2(drawable, layerContext, this);
    }
}
