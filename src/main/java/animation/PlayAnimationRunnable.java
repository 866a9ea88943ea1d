/*
 * Runnable that resumes the stored Lottie animation from its current progress only when the view
 * is attached to a window; a detached view is left unchanged and the call is not retried.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

public final class PlayAnimationRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public PlayAnimationRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.resumeAnimation();
        }
    }
}
