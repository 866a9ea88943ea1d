/*
 * Stores a keyframe list through the superclass. Each a() call builds a new PointKeyframeAnimation
 * producing PointF values.
 */
package app.animation.value;

import android.graphics.PointF;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.PointKeyframeAnimation;

public final class PointKeyframeList extends b_2 {
    public PointKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<PointF, PointF> a() {
        return new PointKeyframeAnimation((List) this.b);
    }
}
