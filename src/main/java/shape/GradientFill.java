package shape;

import android.graphics.Path;

import wp.j0_2;

/**
 * Gradient fill model: gradient type, fill rule, colors, start and end points, and opacity. hidden
 * is stored for the content.
 */
public final class GradientFill implements ShapeContent {

    public final String name;

    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final eq.c_2 colors;
    public final eq.d_2 startPoint;
    public final eq.f_2 endPoint;
    public final eq.f_2 opacity;
    public final boolean hidden;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
                        eq.c_2 colors, eq.d_2 startPoint, eq.f_2 endPoint,
                        eq.f_2 opacity, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colors = colors;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(
            j0_2 lottieDrawable, wp.h_2 composition, gq.b_2 layerContext) {
        // Unlike most shapes here, this content also receives the composition.
        return new yp.h_2(lottieDrawable, composition, layerContext, this);
    }
}
