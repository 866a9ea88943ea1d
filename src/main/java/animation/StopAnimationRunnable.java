package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

/**
 * Pauses the animation only while the view is attached. A detached view is left
 * unchanged.
 */
public final class StopAnimationRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public StopAnimationRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.pauseAnimation();
        }
    }
}
