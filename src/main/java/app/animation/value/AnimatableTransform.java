/*
 * Holds twelve animatable transform properties: anchor point, position, scale, rotation, opacity,
 * skew, skew angle, start and end opacity, and three split values. Each property reference is
 * final, is set once in a constructor and may be null. Nothing here combines or evaluates the
 * properties; readers go straight to the public fields.
 */
package app.animation.value;

import android.graphics.PointF;

import content.Content;
import layer.Layer;
import shape.ShapeContent;

import render.LottieComposition;
import render.LottieDrawable;

public final class AnimatableTransform implements ShapeContent {
    public final PointKeyframeAnimatable anchor;
    public boolean initialized = false;
    public final FloatKeyframeList rotation;
    public final FloatKeyframeList startOpacity;
    public final FloatKeyframeList endOpacity;
    public final FloatKeyframeList skew;
    public final FloatKeyframeList skewAngle;
    public final FloatKeyframeList splitPosition;
    public final FloatKeyframeList splitScale;
    public final FloatKeyframeList splitRotation;
    public final AlphaKeyframeList opacity;
    public final AnimatableValue<PointF, PointF> position;
    public final TextKeyframeList scale;

    /**
     * Builds an empty transform with all twelve properties null, so any reader must null-check a
     * field before using it.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field declaration order: anchor, position, scale, rotation,
     * opacity, skew, skew angle, start opacity, end opacity, then the three split values. Swapping
     * two FloatKeyframeList arguments still compiles but silently wires the wrong property.
     */
    public AnimatableTransform(PointKeyframeAnimatable pointKeyframeAnimatable, AnimatableValue<PointF, PointF> animatableValue, TextKeyframeList textKeyframeList, FloatKeyframeList floatKeyframeList, AlphaKeyframeList alphaKeyframeList, FloatKeyframeList floatKeyframeList2, FloatKeyframeList floatKeyframeList3, FloatKeyframeList floatKeyframeList4, FloatKeyframeList floatKeyframeList5, FloatKeyframeList floatKeyframeList6, FloatKeyframeList floatKeyframeList7, FloatKeyframeList floatKeyframeList8) {
        this.anchor = pointKeyframeAnimatable;
        this.position = animatableValue;
        this.scale = textKeyframeList;
        this.rotation = floatKeyframeList;
        this.opacity = alphaKeyframeList;
        this.skew = floatKeyframeList2;
        this.skewAngle = floatKeyframeList3;
        this.startOpacity = floatKeyframeList4;
        this.endOpacity = floatKeyframeList5;
        this.splitPosition = floatKeyframeList6;
        this.splitScale = floatKeyframeList7;
        this.splitRotation = floatKeyframeList8;
    }

    @Override
    public final Content createContent(LottieDrawable drawable, LottieComposition lottieComposition, Layer layer) {
        return null;
    }
}
