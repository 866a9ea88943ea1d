package shape;

import wp.j0_2;

/**
 * Holds type, point count, position and hidden flag for the content built from it.
 */
public final class PolystarShape implements ShapeContent {
    public final String name;
    public final eq.b_2 type;
    public final eq.b_2 pointCount;
    public final eq.n_2 position;
    public final boolean hidden;

    public PolystarShape(String name, eq.b_2 type, eq.b_2 pointCount, eq.n_2 position, boolean hidden) {

        this.name = name;
        this.type = type;
        this.pointCount = pointCount;
        this.position = position;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 lottieComposition, gq.b_2 layerContext) {

        // The composition argument is not used by this content.
        return new yp.p_2(lottieDrawable, layerContext, this);
    }
}
