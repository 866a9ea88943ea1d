/*
 * Stores a keyframe list through the superclass. Each a() call builds a new TextKeyframeAnimation
 * producing TextValue results.
 */
package app.animation.value;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.util.List;

import frame.TextValue;
import keyframe.KeyframeAnimation;
import keyframe.TextKeyframeAnimation;

public final class TextKeyframeList extends b_2 {
    public TextKeyframeList(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimation<TextValue, TextValue> a() {
        return new TextKeyframeAnimation((List) this.b);
    }
}
