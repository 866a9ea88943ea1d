/*
 * Runnable that sets up and starts a Lottie animation view. When playing is true, it limits
 * playback to the frames between startFrame and endFrame, putting them in order and setting the
 * speed sign to match the direction. Otherwise it restores the full frame range of the loaded
 * composition. An attached view is then started at once; a detached view instead gets an
 * AnimationAttachListener carrying the view and the playing flag.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

import com.airbnb.lottie.utils.LottieValueAnimator;
import com.airbnb.lottie.LottieComposition;

public final class PlaybackRangeRunnable implements Runnable {
    public final LottieAnimationView animationView;
    public final boolean playing;
    public final int startFrame;
    public final int endFrame;

    public PlaybackRangeRunnable(boolean playing, int startFrame, int endFrame, LottieAnimationView view) {
        this.playing = playing;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.animationView = view;
    }

    @Override
    public final void run() {
        boolean isPlaying = this.playing;
        LottieAnimationView view = this.animationView;
        if (isPlaying) {
            int startValue = this.startFrame;
            int endValue = this.endFrame;
            // Example: start 60, end 10 stores range 10..60 and reverses the speed when it is
            // above 0. Equal frames take the else branch.
            if (startValue > endValue) {
                view.setMinAndMaxFrame(endValue, startValue);
                if (view.getSpeed() > 0.0F) {
                    view.reverseAnimationSpeed();
                }
            } else {
                view.setMinAndMaxFrame(startValue, endValue);
                if (view.getSpeed() < 0.0F) {
                    view.reverseAnimationSpeed();
                }
            }
        } else {
            // Without a loaded composition both bounds stay null, and the current range is left as
            // it is.
            LottieComposition composition = view.getComposition();

            Integer minFrame;
            if (composition != null) {
                minFrame = (int) composition.getStartFrame();
            } else {
                minFrame = null;
            }

            LottieComposition currentComposition = view.getComposition();
            Integer maxFrame;
            if (currentComposition != null) {
                maxFrame = (int) currentComposition.getEndFrame();
            } else {
                maxFrame = null;
            }

            int currentMin = (int) view.getMinFrame();
            int currentMax = (int) view.getMaxFrame();
            // The range is reset only when it differs; for example, a composition spanning 0..120
            // with range 10..60 goes back to 0..120. The int casts truncate fractional frames on
            // both sides of the comparison.
            if (minFrame != null && maxFrame != null && (currentMin != minFrame || currentMax != maxFrame)) {
                int min = minFrame.intValue();
                int max = maxFrame.intValue();
                view.setMinAndMaxFrame(min, max);
            }
        }

        if (view.isAttachedToWindow()) {
            if (isPlaying) {
                // playAnimation starts the new range from its beginning, while resumeAnimation
                // continues from the current progress.
                view.playAnimation();
            } else {
                view.resumeAnimation();
            }
        } else {
            // Nothing starts here while the view is detached; the registered listener receives the
            // view and the same playing flag.
            view.addOnAttachStateChangeListener(new AnimationAttachListener(view, isPlaying));
        }
    }
}
