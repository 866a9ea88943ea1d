/*
 * Contract for a keyframed value that lists its keyframes, reports whether it is static and
 * creates its animation.
 */
package app.animation.value;

import java.util.List;

import frame.Keyframe;
import keyframe.KeyframeAnimation;

public interface AnimatableValue<K, A> {
    KeyframeAnimation<K, A> createAnimatable();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
