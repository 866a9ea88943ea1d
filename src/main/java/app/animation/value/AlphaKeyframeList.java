/*
 * Passes the given keyframe list to the superclass. Each a() call builds a new
 * AlphaKeyframeAnimation typed on Integer values.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.AlphaKeyframeAnimation;
import keyframe.KeyframeAnimation;

public final class AlphaKeyframeList extends b_2 {
    public AlphaKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<Integer, Integer> a() {
        return new AlphaKeyframeAnimation((List) this.b);
    }
}
