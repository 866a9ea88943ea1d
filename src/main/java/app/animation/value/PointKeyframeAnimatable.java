/*
 * Wraps a list of point keyframes and uses the first keyframe's static flag to choose which
 * animation type to build.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import frame.Keyframe;
import keyframe.KeyframeAnimation;
import keyframe.PointKeyframeAnimation;
import keyframe.PointPathKeyframeAnimation;

public final class PointKeyframeAnimatable implements AnimatableValue<PointF, PointF> {
    public final ArrayList keyframes;

    public PointKeyframeAnimatable(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override
    public final KeyframeAnimation<PointF, PointF> createAnimatable() {
        ArrayList arrayList = this.keyframes;
        // The list must be non-empty, or get(0) throws IndexOutOfBoundsException. A static first
        // keyframe selects the plain point animation; any other first keyframe selects the
        // path-based one.
        if (((Keyframe) arrayList.get(0)).isStatic()) {
            return new PointKeyframeAnimation(arrayList);
        }
        return new PointPathKeyframeAnimation(arrayList);
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // Returns the stored list itself, so changes made through the result are visible to this
        // value.
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        ArrayList arrayList = this.keyframes;
        // True only for exactly one keyframe that is itself static; two static keyframes still
        // return false.
        return arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic();
    }
}
