package shape;

import android.graphics.Path;

import cloud.ixmerio.sdk.shorts.y0_2;

import wp.j0_2;

/**
 * Solid fill model: enabled flag, fill rule, color, opacity and hidden flag.
 */
public final class ShapeFill implements ShapeContent {

    public final String name;

    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final eq.a_2 color;
    public final eq.d_2 opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, eq.a_2 color, eq.d_2 opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 drawable, wp.h_2 composition, gq.b_2 layerContext) {
        return new yp.g_2(drawable, layerContext, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is written into the string. The color part is left empty.
        return y0_2.b(new StringBuilder("ShapeFill{color=, fillEnabled="), fillEnabled, '}');
    }
}
