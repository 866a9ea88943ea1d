package shape;

import android.graphics.PointF;

import wp.j0_2;

/**
 * Rectangle model with animatable position, size and corner radius, plus a hidden flag.
 */
public final class RectangleShape implements ShapeContent {
    public final String name;
    public final eq.o_2<PointF, PointF> position;
    public final eq.o_2<PointF, PointF> size;
    public final eq.b_2 cornerRadius;

    public final boolean hidden;

    public RectangleShape(String name, eq.o_2 position, eq.f_2 size, eq.b_2 cornerRadius, boolean hidden) {

        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 lottieComposition, gq.b_2 layerContext) {

        return new yp.o_2(lottieDrawable, layerContext, this);
    }

    @Override
    public final String toString() {

        // Only position and size appear in the string. Name, corner radius and hidden are left
        // out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
