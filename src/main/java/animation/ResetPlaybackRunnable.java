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
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewStates = ViewCompat.a;
        LottieAnimationView view = this.animationView;
        // Does nothing while the view is detached. Unlike the range runnable, no attach listener
        // retries later.
        if (view.isAttachedToWindow()) {
            view.m = false;
            view.o.add(LottieAnimationView.b_2.PLAY_OPTION);
            LottieDrawable drawable = view.i;
            drawable.h.clear();
            drawable.c.cancel();
            if (!drawable.isVisible()) {
                // NONE is set only when the drawable is not visible.
                drawable.g = com.airbnb.lottie.LottieDrawable.OnVisibleAction.NONE;
            }
            // Progress 0.0 is the start of the animation.
            view.setProgress(0.0F);
        }
    }
}
