package shape;

import strings.ToStringHelper;

import wp.j0_2;

/**
 * Path model with a name, an index and path data. hidden is kept for the content.
 */
public final class ShapePath implements ShapeContent {

    public final String name;
    public final int index;
    public final eq.h_2 data;
    public final boolean hidden;

    public ShapePath(String name, int index, eq.h_2 data, boolean hidden) {
        this.name = name;
        this.index = index;
        this.data = data;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 lottieDrawable, wp.h_2 composition, gq.b_2 layerContext) {
        return new yp.r_2(lottieDrawable, layerContext, this);
    }

    @Override
    public final String toString() {
        // Only name and index are printed. The path data is left out.
        return ToStringHelper.appendAndBuild(new StringBuilder("ShapePath{name=").append(name).append(", index="), index, '}');
    }
}
