package shape;

import android.graphics.PointF;

import wp.j0_2;

/**
 * Ellipse model with animatable position and size. The hidden and reversed flags are stored for
 * the content built from it.
 */
public final class EllipseShape implements ShapeContent {
    public final String name;
    public final eq.o_2<PointF, PointF> position;
    public final eq.f_2 size;
    public final boolean hidden;
    public final boolean reversed;

    public EllipseShape(String name, eq.o_2<PointF, PointF> position, eq.f_2 size, boolean hidden, boolean reversed) {

        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 lottieComposition, gq.b_2 layerContext) {

        // The composition argument is not used. The content receives the drawable, the layer and
        // this shape.
        return new yp.f_2(lottieDrawable, layerContext, this);
    }
}
