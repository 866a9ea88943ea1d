package animation;

import android.view.View;

import androidx.core.view.j1_2;
import androidx.core.view.u1_2;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

/**
 * Acts only while the view is attached. A detached view's request is dropped, not deferred.
 */
public final class PlayAnimationRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public PlayAnimationRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        WeakHashMap<View, u1_2> viewStates = j1_2.a;
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.o.add(LottieAnimationView.b_2.PLAY_OPTION);
            view.i.p();
        }
    }
}
