/*
 * Stores a keyframe list through the superclass. Each a() call builds a new
 * IntegerKeyframeAnimation with Integer keyframe and output types.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.IntegerKeyframeAnimation;
import keyframe.KeyframeAnimation;

public final class IntegerKeyframeList extends b_2 {
    public IntegerKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<Integer, Integer> a() {
        return new IntegerKeyframeAnimation((List) this.b);
    }
}
