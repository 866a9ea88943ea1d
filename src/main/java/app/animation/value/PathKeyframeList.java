/*
 * Stores a keyframe list through the superclass. Each a() call builds a new PathKeyframeAnimation,
 * returned as a raw KeyframeAnimation.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.PathKeyframeAnimation;

public final class PathKeyframeList extends b_2 {
    public PathKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation a() {
        return new PathKeyframeAnimation((List) this.b);
    }
}
