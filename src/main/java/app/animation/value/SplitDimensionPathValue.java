/*
 * Models a point whose x and y coordinates animate independently, each from its own float keyframe
 * list.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import frame.Keyframe;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionPathAnimation;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframeList xValue;
    public final FloatKeyframeList yValue;

    public SplitDimensionPathValue(FloatKeyframeList floatKeyframeList, FloatKeyframeList floatKeyframeList2) {
        this.xValue = floatKeyframeList;
        this.yValue = floatKeyframeList2;
    }

    @Override
    public final KeyframeAnimation<PointF, PointF> createAnimatable() {
        // Builds a fresh animation for each axis and combines them, so every call returns new
        // objects.
        return new SplitDimensionPathAnimation(this.xValue.a(), this.yValue.a());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // Always throws, because the values live in two per-axis lists rather than one point list.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes report static; one animated axis makes the whole point
        // animated.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
