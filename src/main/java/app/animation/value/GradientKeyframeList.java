/*
 * Stores a keyframe list through the superclass. Each a() call builds a new
 * GradientKeyframeAnimation, returned as a raw KeyframeAnimation.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.GradientKeyframeAnimation;
import keyframe.KeyframeAnimation;

public final class GradientKeyframeList extends b_2 {
    public GradientKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation a() {
        return new GradientKeyframeAnimation((List) this.b);
    }
}
