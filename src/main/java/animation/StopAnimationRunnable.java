package animation;

import android.view.View;

import androidx.core.view.j1_2;
import androidx.core.view.u1_2;

import com.airbnb.lottie.LottieAnimationView;

import java.util.WeakHashMap;

/**
 * Clears view.m and calls view.i.m() only while the view is attached. A detached view is left
 * unchanged.
 */
public final class StopAnimationRunnable implements Runnable {
    public final LottieAnimationView animationView;

    public StopAnimationRunnable(LottieAnimationView view) {
        this.animationView = view;
    }

    @Override
    public final void run() {
        WeakHashMap<View, u1_2> viewStates = j1_2.a;
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.m = false;
            view.i.m();
        }
    }
}
