package shape;

import java.util.ArrayList;

import wp.j0_2;

/**
 * Gradient stroke model: gradient colors and geometry, plus cap, join, miter limit, dash pattern
 * and dash offset. hidden is stored for the content.
 */
public final class GradientStroke implements ShapeContent {

    public final String name;

    public final GradientType gradientType;
    public final eq.c_2 colors;
    public final eq.d_2 startPoint;
    public final eq.f_2 endPoint;
    public final eq.f_2 highlightLength;
    public final eq.b_2 opacity;
    public final StrokeStyle.LineCap lineCap;
    public final StrokeStyle.LineJoin lineJoin;
    public final float miterLimit;
    /**
     * Raw ArrayList, so element types are not checked at compile time. The list is held by
     * reference, so later changes by the caller show through.
     */
    public final ArrayList lineDashPattern;
    public final eq.b_2 dashOffset;
    public final boolean hidden;

    public GradientStroke(String name, GradientType gradientType,
                          eq.c_2 gradientColor, eq.d_2 startPoint,
                          eq.f_2 endPoint, eq.f_2 highlightLength, eq.b_2 opacity, StrokeStyle.LineCap capType,
                          StrokeStyle.LineJoin joinType, float miterLimit,
                          ArrayList lineDashPattern, eq.b_2 dashOffset,
                          boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.colors = gradientColor;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.opacity = opacity;
        this.lineCap = capType;
        this.lineJoin = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public final yp.c_2 createContent(j0_2 drawable, wp.h_2 composition, gq.b_2 layerContext) {
        // The composition argument is not passed to the content.
        return new yp.i_2(drawable, layerContext, this);
    }
}
