/*
 * Runnable that, only when the view is attached to a window, stops the stored Lottie animation and
 * sets its progress to 0; a detached view keeps its current state.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

import com.airbnb.lottie.LottieDrawable;

public final class ResetPlaybackRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public ResetPlaybackRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.cancelAnimation();
            // Cancelling first stops the running animator, so it does not move progress away from
            // 0 again.
            view.setProgress(0.0F);
        }
    }
}
