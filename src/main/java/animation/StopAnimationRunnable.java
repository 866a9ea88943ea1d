package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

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
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewStates = ViewCompat.a;
        LottieAnimationView view = this.animationView;
        if (view.isAttachedToWindow()) {
            view.m = false;
            view.i.m();
        }
    }
}
