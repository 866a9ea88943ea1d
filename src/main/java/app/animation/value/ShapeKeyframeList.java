/*
 * Stores a keyframe list through the superclass. Each a() call builds a new ShapeKeyframeAnimation
 * typed on GradientColor input and output.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import shape.GradientColor;

public final class ShapeKeyframeList extends b_2 {
    public ShapeKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<GradientColor, GradientColor> a() {
        return new ShapeKeyframeAnimation((List) this.b);
    }
}
