/*
 * Stores a keyframe list through the superclass. Each a() call builds a new
 * FloatKeyframeAnimation, and only the list-taking constructor yields a usable instance.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.FloatKeyframeAnimation;

public final class FloatKeyframeList extends b_2 {
    public FloatKeyframeList() {
        super();
        // Not meant to be used; always fails.
        throw null;
    }

    public FloatKeyframeList(List list) {
        super(list);
    }

    @Override
    public final FloatKeyframeAnimation a() {
        return new FloatKeyframeAnimation((List) this.b);
    }
}
