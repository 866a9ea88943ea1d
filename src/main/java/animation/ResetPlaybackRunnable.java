package animation;

import android.view.View;

import androidx.core.view.j1_2;
import androidx.core.view.u1_2;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

import wp.j0_2;

public final class ResetPlaybackRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public ResetPlaybackRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        WeakHashMap<View, u1_2> viewStates = j1_2.a;
        LottieAnimationView view = this.animationView;
        // Does nothing while the view is detached. Unlike the range runnable, no attach listener
        // retries later.
        if (view.isAttachedToWindow()) {
            view.m = false;
            view.o.add(LottieAnimationView.b_2.PLAY_OPTION);
            j0_2 drawable = view.i;
            drawable.h.clear();
            drawable.c.cancel();
            if (!drawable.isVisible()) {
                // NONE is set only when the drawable is not visible.
                drawable.g = j0_2.b_2.NONE;
            }
            // Progress 0.0 is the start of the animation.
            view.setProgress(0.0F);
        }
    }
}
